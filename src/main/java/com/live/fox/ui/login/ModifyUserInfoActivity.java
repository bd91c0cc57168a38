/*
 * Completes a user profile after registration. It receives a phone number in the "phone" extra,
 * lets the user pick a gender and an avatar, and reacts to RegisterViewModel messages and the
 * login result. onCreate resets global live-playback state and inflates the binding, then calls
 * observeViewModel, which creates the view model and wires the listeners; this must run before
 * binding.setViewModel. initData runs last and writes the received phone. The avatar is chosen
 * through a permission request and the picture selector, and onActivityResult hands the picked
 * image to the view model and starts its upload. A true login-success value opens the main screen
 * and closes this one.
 */
package com.live.fox.ui.login;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.country.RegisterViewModel;
import app.user.EventTracker;
import app.user.MessageCenter;

import com.bumptech.glide.Glide;
import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.CommonApp;
import com.live.fox.databinding.ModifyuserinfoActivityBinding;
import com.live.fox.ui.MainActivity;
import com.live.fox.utils.ActivityUtils;
import com.live.fox.utils.GlideImageLoader;
import com.live.fox.utils.ImageCropUtils;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.SpaceInputFilter;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.state.AppConstants;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.style.PictureSelectorStyle;
import settings.AppSettings;

import java.util.Iterator;
import java.util.List;

public class ModifyUserInfoActivity extends BaseActivity {
    ModifyuserinfoActivityBinding binding;
    RegisterViewModel viewModel;
    String phone;

    @Override
    public String getRequestTag() { return "ModifyUserInfoActivity"; }

    private void onBackClick(View view) {
        finishWithRestart();
    }

    public void initData (){
        // initData runs after observeViewModel, where phone was still unset, so this is the write
        // that puts the received number into the view model.
        phone = getIntent().getStringExtra("phone");
        viewModel.getPhone().setValue("" + phone);
    }

    private void navigateToMain(Boolean loginSuccess) {
        // Only true navigates; false leaves the user on this screen.
        if (loginSuccess) {
            MainActivity.Companion.startActivity(this);
            finish();
        }
    }


    public static void start(Context context, String phone) {
        // isReconnecting is set before launching, and the intent is built and started from
        // ActivityUtils' current top activity.
        AppConstants.isReconnecting = true;
        Intent intent = new Intent(ActivityUtils.getTopActivity(), ModifyUserInfoActivity.class);
        intent.putExtra("phone", phone);
        ActivityUtils.getTopActivity().startActivity(intent);
    }

    /**
     * The first gender radio maps to register type 1; any other checked id, including -1 when
     * RadioGroup reports a cleared selection, maps to 2.
     */
    private void onSexChanged(RadioGroup group, int checkId) {
        if (checkId == R.id.rv_sex1) {
            viewModel.setRegisterType(1);
        } else {
            viewModel.setRegisterType(2);
        }
    }


    private void onAvatarClick(View view) {
        requestPickPermissions();
    }

    public void requestPickPermissions() {
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onPermissionResult);
    }

    /**
     * RxPermissions combines the three requests into one boolean that is true only when all are
     * granted. The gallery then opens for a single image with Glide loading plus compression and
     * cropping from ImageCropUtils, and returns under PictureConfig.CHOOSE_REQUEST to
     * onActivityResult. A denial only shows an informational dialog with no retry.
     */
    private void onPermissionResult(Boolean granted) throws Exception {
        if(granted){
            AppConstants.isReconnecting=true;
            PictureSelectorStyle config = ImageCropUtils.createPictureConfig(this);
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageLoader.getInstance())
                    .setMaxSelectNum(1)
                    .setSelectorUIStyle(config)
                    .setCompressEngine(new ImageCropUtils.CompressEngine())
                    .setCropEngine(new ImageCropUtils.CropEngine(config)).forResult(PictureConfig.CHOOSE_REQUEST);
        }else {
            LogUtils.w("有的权限被拒绝");
            new AlertDialog.Builder(this).setCancelable(false).setMessage(getString(R.string.notePermission)).setPositiveButton(getString(R.string.see), null).show();
        }
    }

    /**
     * The activity-scoped RegisterViewModel is created here, so onCreate calls this method before
     * handing the view model to the binding; each message LiveData is shown as a toast.
     */
    public void observeViewModel() {
        // 监听错误信息
        viewModel = ViewModelProviders.of(this).get(RegisterViewModel.class);
        viewModel.getErrorMessage().observe(this, this::showSaveMessage);
        viewModel.getEmail().observe(this, this::showPwdMessage);
        viewModel.getAccount().observe(this, this::showErrorMessage);
        viewModel.getLoginSuccess().observe(this, this::navigateToMain);

        viewModel.getPhone().setValue(phone);
        binding.etPwd.setFilters(new InputFilter[] { new SpaceInputFilter() });
        binding.etCpwd.setFilters(new InputFilter[] { new SpaceInputFilter() });
        // 性别
        binding.rbSex.setOnCheckedChangeListener(this::onSexChanged);
        // 上传头像
        binding.ivHead.setOnClickListener(this::onAvatarClick);
    }


    public void showSaveMessage(String message) {
        ToastUtils.showToast(message);
    }

    public void showPwdMessage(String message) {
        ToastUtils.showToast(message);
    }
    public void showErrorMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onActivityResult(int reqeustCode, int resultCode, Intent data) {
        super.onActivityResult(reqeustCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled picker returns without touching the avatar or
        // the view model.
        if (resultCode != -1) {
            return;
        } else {
            // PictureConfig.CHOOSE_REQUEST matches the request code passed when the picker is opened.
            if (reqeustCode == PictureConfig.CHOOSE_REQUEST) {
                // Every selected path is logged, but only the first item is used, which matches
                // the picker's maximum of one image.
                List list = PictureSelector.obtainSelectorList(data);
                Iterator iterator = list.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object object = iterator.next();
                    LogUtils.w("图片-----》" + ((LocalMedia) object).getPath());
                }
                LocalMedia media = ((LocalMedia) list.get(0));
                // When the selector compressed the image, the compressed file's path goes to the
                // view model, while the preview below still loads the original path.
                String path = (media.isCompressed() ? media.getCompressPath() : media.getPath());
                // 这里假设只有一张图片
                viewModel.setSelectedMedia(media);
                viewModel.onTextChanged(path);
                Glide.with(this).load(media.getPath()).into(binding.ivHead);
                // The small camera hint is hidden once an avatar preview is shown.
                binding.ivMinicamera.setVisibility(View.GONE);
                // uploadIcon is called after setSelectedMedia and onTextChanged, so the view model
                // already holds the chosen image and its path.
                viewModel.uploadIcon(this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ModifyuserinfoActivityBinding) DataBindingUtil.setContentView(this, R.layout.modifyuserinfo_activity);
        // The playing and paused flags are cleared, and if an anchor is set its room is left by
        // live id before this screen is shown.
        AppConstants.isPaused=false;
        AppConstants.isLiving=false;
        if(AppConstants.currentAnchor !=null){
            MessageCenter.getInstance().leaveRoom(String.valueOf(AppConstants.currentAnchor.getLiveId()));
        }
        CommonApp.getInstance().getFloatView().setVisible(true,this);
        AppSettings.setEnabled(Boolean.FALSE);
        StatusBarUtils.setup(this);
        EventTracker.setActive(false);
        findViewById(R.id.common_title_back).setOnClickListener(this::onBackClick);
        ((TextView) findViewById(R.id.common_title_title)).setText(getString(R.string.completePerson));
        observeViewModel();
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        initData();

    }

}
