/*
 * Base for user-center fragments that share a title bar. onCreateView inflates a frame with back,
 * complete button, title and divider, then places the subclass's onCreateContentView result into
 * the content area. Back clicks go to onBackPressed and complete clicks to onComplete, both of
 * which subclasses can override. setTitle and setCompleteBtnVisible only work after onCreateView
 * has bound the views. notifyBeforeFragmentData hands a Bundle to the first fragment in the
 * activity's manager through onDataChange.
 */
package com.game.sdk.reconstract.ui.usercenter;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.ui.UserBaseFragment;

/**
 * 需要标题的fragment需要继承的基类 包括右侧完成按钮是否显示,更改数据等
 */
public abstract class UserBaseTitleFragment extends UserBaseFragment {

    private LinearLayout llContent;
    private View line;
    private RelativeLayout rlBack;
    private RelativeLayout rlComplete;
    private TextView tvTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the frame's own root layout params are not applied, and it
        // is returned as the fragment's view.
        View view = inflater.inflate(getLayoutByName("fragment_user_base_title" ), null, false);

        llContent = view.findViewById(getIdByName("fragment_user_base_title_ll_content"));
        line = view.findViewById(getIdByName("fragment_user_base_title_line"));
        rlBack = view.findViewById(getIdByName("fragment_user_base_title_rl_back"));
        rlComplete = view.findViewById(getIdByName("fragment_user_base_title_rl_complete"));
        tvTitle = view.findViewById(getIdByName("fragment_user_base_title_tv_title"));

        // Elevation and translationZ of 3 pixels give the divider a shadow; these APIs exist only
        // from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            line.setElevation(3);
            line.setTranslationZ(3);
        }

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rlComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onComplete();
            }
        });

        // The subclass content fills the content area in both directions.
        llContent.addView(onCreateContentView(inflater, container, savedInstanceState), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消费点击事件，防止点击透传

            }
        });


        return view;
    }

    protected void setTitle(String title){
        tvTitle.setText(title);
    }

    @Override
    protected void onBackPressed() {
        super.onBackPressed();
    }

    public abstract View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public void onComplete(){

    }

    public void setCompleteBtnVisible(boolean isVisible){
        if (isVisible){
            rlComplete.setVisibility(View.VISIBLE);
        }else{
            rlComplete.setVisibility(View.GONE);
        }
    }

    public void notifyBeforeFragmentData(Bundle bundle){

        // Index 0 of the manager's fragment list must be a UserBaseTitleFragment. An empty list or
        // another fragment type throws here.
        UserBaseTitleFragment fragment = (UserBaseTitleFragment)baseActivity.getSupportFragmentManager().getFragments().get(0);

        fragment.onDataChange(bundle);


    }

    /**
     * No-op hooks; subclasses override them to receive activity results or data pushed by
     * notifyBeforeFragmentData.
     */
    public void onActivityResults(int requestCode , int resultCode , Intent data){

    }

    public void onDataChange(Bundle bundle){

    }
}
