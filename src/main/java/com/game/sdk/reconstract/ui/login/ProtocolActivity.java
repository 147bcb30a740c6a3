/*
 * Hosts a ProtocolLoginFragment set up from the launching intent's "url" and "isInitOpen" extras,
 * and decides what the back key does from the configured protocol status. When the screen was
 * opened at init with status 1, back first calls the registered protocol listener's onAgree and
 * then closes. With status 0 back is ignored. In every other case back behaves as usual.
 */
package com.game.sdk.reconstract.ui.login;

import android.content.Intent;
import android.os.Bundle;

import com.game.sdk.reconstract.manager.ConfigManager;
import com.game.sdk.reconstract.thirdlogin.ProtocalHelper;
import com.game.sdk.reconstract.ui.BaseActivity;
import com.game.sdk.reconstract.ui.ProtocolLoginFragment;

public class ProtocolActivity extends BaseActivity {

    private boolean isInitOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String otherUrl = getIntent().getStringExtra("url");

        // Defaults to false when the extra is absent, which makes both status checks false, so
        // back then falls through to the normal super.onBackPressed.
        isInitOpen = getIntent().getBooleanExtra("isInitOpen" , false);


        ProtocolLoginFragment protocolLoginFragment = ProtocolLoginFragment.getFragmentByName(this , ProtocolLoginFragment.class);

        protocolLoginFragment.setOtherUrl(otherUrl);

        protocolLoginFragment.setInitOpen(isInitOpen);

        initFragment(protocolLoginFragment);

    }



    @Override
    public void onBackPressed() {
        // Status 1: the listener is notified before the activity closes. If no listener is
        // registered, the activity just closes.
        if(isNeedCheckOtherClick()){
            if(ProtocalHelper.getInstance().getProtocolListener() != null ){
                ProtocalHelper.getInstance().getProtocolListener().onAgree();
            }
        }else if(isStandardProtocol()){
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private boolean isNeedCheckOtherClick(){
        return ConfigManager.getInstance().getAdInfoEntity().getProtocol_status() == 1 && isInitOpen ;
    }

    private boolean isStandardProtocol(){
        return ConfigManager.getInstance().getAdInfoEntity().getProtocol_status() == 0 && isInitOpen ;
    }



}
