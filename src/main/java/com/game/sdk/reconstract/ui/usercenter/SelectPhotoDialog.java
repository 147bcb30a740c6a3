/*
 * Bottom-anchored, full-width dialog offering camera capture, gallery pick or cancel. Camera and
 * album launch an external activity through the host Activity's startActivityForResult with
 * REQUEST_CODE_CAMERA or REQUEST_CODE_LOCAL, so the host must handle those results. On creation it
 * checks storage and camera permissions and requests them with RESULT_CODE_PERMISSION if any is
 * denied. After dismissal, isCancel tells the owner whether a choice was made.
 */
package com.game.sdk.reconstract.ui.usercenter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.permission.request.CheckPermission;
import com.game.sdk.reconstract.permission.request.RequestPermissions;
import com.gm88.gmutils.ToastHelper;

import java.io.File;
import java.util.List;

public class SelectPhotoDialog extends Dialog implements View.OnClickListener {

    private TextView tvCamera;
    private TextView tvLocal;
    private TextView tvCancel;

    /**
     * Starts true and only the camera and album branches clear it. The cancel button, an outside
     * touch or back leave it true.
     */
    private boolean isCancel = true;

    /**
     * Cast to Activity for permission requests and startActivityForResult, so callers must pass an
     * Activity.
     */
    private Context mContext;

    private OnSelectListener onSelectListener;

    /**
     * Request codes handed to startActivityForResult and requestPermissions; the host Activity has
     * to compare against these when results come back.
     */
    public static final int REQUEST_CODE_LOCAL = 101;

    public static final int REQUEST_CODE_CAMERA = 102;

    public static final int RESULT_CODE_PERMISSION = 301;

    public SelectPhotoDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, so the window setup is repeated
        // here ahead of inflating the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Layout and view IDs are resolved by name at runtime through Config, so these resource
        // names must exist in the package.
        setContentView(getLayoutByName("dialog_photo_select"));

        tvCamera = findViewById(getIdByName("dialog_photo_tvbtn_camera"));
        tvLocal = findViewById(getIdByName("dialog_photo_tvbtn_local"));
        tvCancel = findViewById(getIdByName("dialog_photo_tvbtn_cancel"));

        tvCamera.setOnClickListener(this);
        tvLocal.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        setCanceledOnTouchOutside(true);
        // MATCH_PARENT width plus zero decor padding makes the sheet span the full screen width at
        // the bottom.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        this.getWindow().setAttributes(lp);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        super.onCreate(savedInstanceState);


        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA

        };

        List<String> deniedPermissions = CheckPermission.checkPermissionDenied(mContext,
                permissions);
        Log.i("SelectPhotoDialog" , "permission size:" + deniedPermissions.size());
        // If any of the three is denied, all three are requested again. The dialog stays open
        // either way, and the outcome goes to the Activity under code 301.
        if (deniedPermissions.size() > 0) {
            RequestPermissions.getInstance().requestPermissions((Activity) mContext, permissions, RESULT_CODE_PERMISSION);

        }
    }

    public int getLayoutByName(String layoutName){
        return Config.getLayoutByName(layoutName);
    }

    public int getIdByName(String idName){
        return Config.getIdByName(idName);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == tvCancel.getId()){
            dismiss();
        }else if (v.getId() == tvCamera.getId()){
            // Cleared before dismiss so dismiss listeners already see that a choice was made.
            isCancel = false;
            dismiss();

            Uri imageUri = null;
            // Fixed file at the root of external storage. Any earlier capture is deleted and a
            // fresh empty file is created, so each photo overwrites the last.
            String filePath = Environment.getExternalStorageDirectory() + File.separator + "output_image.jpg";
            File outputImage = new File(filePath);
            try {
                if (!outputImage.getParentFile().exists()) {
                    outputImage.getParentFile().mkdirs();
                }
                if (outputImage.exists()) {
                    outputImage.delete();
                }
                outputImage.createNewFile();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(mContext,
                            mContext.getPackageName() + ".gmfileprovider",
                            outputImage);
                } else {
                    imageUri = Uri.fromFile(outputImage);
                }
            } catch (Exception e) {
                ToastHelper.toast(mContext ,"未授予相关权限");
                return;
            }

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT the camera writes the image to imageUri, so the host reads the
            // picture from that file rather than from the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            try {
                ((Activity) mContext).startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }catch (Exception e){
                ToastHelper.toast(mContext ,"未授予相关权限");
            }
        }else if(v.getId() == tvLocal.getId()){
            isCancel = false;
            dismiss();

            Intent i = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            try {
                ((Activity) mContext).startActivityForResult(i, REQUEST_CODE_LOCAL);
            }catch (Exception e){
                ToastHelper.toast(mContext ,"未授予相关权限");
            }
        }
    }


    /**
     * Meaningful only after the dialog has been dismissed.
     */
    public boolean isCancel() {
        return isCancel;
    }

    public interface OnSelectListener{
        void onSelectCamera();
        void onSelectAlbum();
        void onCancel();
    }

}
