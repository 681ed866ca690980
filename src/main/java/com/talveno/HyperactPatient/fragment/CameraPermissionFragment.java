/*
 * Headless fragment that checks the camera permission when it is created. Once the permission is
 * held or granted, it hands off to the subclass through onCameraPermissionGranted. On refusal it
 * shows a toast naming the feature and removes itself.
 */
package com.talveno.HyperactPatient.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * 没有界面的 Fragment: 先取得相机权限, 再交给子类 (如扫一扫) 使用相机
 */
public abstract class CameraPermissionFragment extends Fragment {

    private static final int REQUEST_CODE_CAMERA = 200;

    protected abstract void onCameraPermissionGranted();

    /**
     * 用到相机的功能名称, 拒绝权限时提示用
     */
    protected abstract String getFunctionName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs in onCreate, before any view exists, so onCameraPermissionGranted must not
        // rely on a view of this fragment.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onCameraPermissionGranted();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_CAMERA) {
            return;
        }
        // grantResults can be empty when the request is cancelled, and that case is treated as a
        // refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onCameraPermissionGranted();
        } else {
            Toast.makeText(requireContext(), "没有相机权限，无法使用" + getFunctionName(), Toast.LENGTH_SHORT).show();
            removeSelf();
        }
    }

    /**
     * 用完即移除, 下次点击可以重新添加
     */
    protected void removeSelf() {
        // commitAllowingStateLoss keeps the removal from throwing when the host's state has
        // already been saved.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
