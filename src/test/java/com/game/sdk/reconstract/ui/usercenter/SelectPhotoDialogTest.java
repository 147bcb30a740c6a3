/*
 * Robolectric tests of SelectPhotoDialog on a bare BaseActivity, with the three storage and camera
 * permissions granted before each test. pick shows a dialog, clicks one of its buttons by id name
 * and checks that the click dismissed it. The tests cover the camera and album intents and their
 * request codes, the permission request made only on a denial, the cancel flag, and the toast
 * shown when an intent cannot start.
 */
package com.game.sdk.reconstract.ui.usercenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.ui.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectPhotoDialogTest {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private final ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());

    private BaseActivity activity;

    @Before
    public void setUp() {
        application.grantPermissions(PERMISSIONS);
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    private SelectPhotoDialog pick(String buttonIdName) {
        SelectPhotoDialog dialog = new SelectPhotoDialog(activity);
        dialog.show();
        dialog.findViewById(Config.getIdByName(buttonIdName)).performClick();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void cameraShotReachesThePage() {
        // A page is shown first so the result has a UserBaseTitleFragment to reach through
        // BaseActivity.onActivityResult.
        UserBaseTitleFragmentTest.Page page = UserBaseTitleFragmentTest.show(activity);

        assertFalse(pick("dialog_photo_tvbtn_camera").isCancel());

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        // 102 is the camera request code; the album uses 101, below.
        assertEquals(102, started.requestCode);
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The shot is written to a content URI under the app's file provider authority, not
        // returned in the result.
        assertEquals("content://com.game.sdk.reconstract.gmfileprovider/external/output_image.jpg", output.toString());

        Intent result = new Intent();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        // The same Intent object reaches the page, so BaseActivity forwards results unchanged.
        assertSame(result, page.result);
    }

    @Test
    public void asksPermissionsOnlyWhenOneIsDenied() {
        new SelectPhotoDialog(activity).show();
        assertNull(shadowOf(activity).getLastRequestedPermission());

        application.denyPermissions(Manifest.permission.CAMERA);
        new SelectPhotoDialog(activity).show();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Denying one permission makes the dialog ask again for all three, under request code 301.
        assertEquals(301, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
    }

    @Test
    public void albumAndCancel() {
        assertFalse(pick("dialog_photo_tvbtn_local").isCancel());
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        assertEquals("image/*", started.intent.getType());
        assertEquals(101, started.requestCode);

        // Cancel sets isCancel and starts nothing.
        assertTrue(pick("dialog_photo_tvbtn_cancel").isCancel());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void failedStartShowsToast() throws Exception {
        // With the storage directory pointing at a plain temp file, the camera start fails before
        // any intent is sent.
        ShadowEnvironment.setExternalStorageDirectory(java.io.File.createTempFile("sdcard", "").toPath());
        pick("dialog_photo_tvbtn_camera");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // checkActivities makes startActivity throw when nothing resolves the album intent, which
        // gives the second toast.
        application.checkActivities(true);
        pick("dialog_photo_tvbtn_local");
        assertEquals("未授予相关权限", ShadowToast.getTextOfLatestToast());
        // Two toasts, one for each failed start.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
