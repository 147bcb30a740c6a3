/*
 * Base page that keeps its host BaseActivity and passes name-based resource lookups to Config.
 */
package com.game.sdk.reconstract.ui;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.game.sdk.reconstract.base.Config;

/**
 * Base of the SDK's pages; they live in a BaseActivity.
 */
public class UserBaseFragment extends Fragment {

    protected BaseActivity baseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the page is attached to any other activity.
        baseActivity = (BaseActivity) context;
    }

    public int getLayoutByName(String layoutName) {
        return Config.getLayoutByName(layoutName);
    }

    public int getIdByName(String idName) {
        return Config.getIdByName(idName);
    }

    protected void onBackPressed() {
        baseActivity.onBackPressed();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T getFragmentByName(Context context, Class<T> fragmentClass) {
        // Builds the page by class name through its public no-argument constructor; the unchecked
        // cast holds because the name comes from fragmentClass.
        return (T) Fragment.instantiate(context, fragmentClass.getName());
    }
}
