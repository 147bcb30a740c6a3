/*
 * Activity that stacks SDK pages in its content area and passes activity results on to them.
 * initFragment adds each page over android.R.id.content, and onActivityResult hands every result
 * to each attached UserBaseTitleFragment.
 */
package com.game.sdk.reconstract.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.ui.usercenter.UserBaseTitleFragment;

/**
 * Hosts the SDK's pages. The first page closes the activity on back; each later page is put on
 * the back stack, so back returns to the page beneath.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialised here so pages can look up layouts and ids by name even if the game never
        // called init.
        Config.init(this);
    }

    public void initFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction().add(android.R.id.content, fragment);
        // The check runs before commit, so it sees only pages already in place. With none, the
        // first page stays off the back stack and back finishes the activity.
        if (manager.findFragmentById(android.R.id.content) != null) {
            transaction.addToBackStack(null);
        }
        // commit is asynchronous, so the page attaches on a later main-loop pass.
        transaction.commit();
    }

    /**
     * Hands the result (photo picked, camera shot) on to every title page of this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every title page gets the result, not only the one that started the request, so each
        // page must filter by requestCode.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserBaseTitleFragment) {
                ((UserBaseTitleFragment) fragment).onActivityResults(requestCode, resultCode, data);
            }
        }
    }
}
