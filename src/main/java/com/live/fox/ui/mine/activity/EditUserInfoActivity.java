/*
 * Lets the signed-in user view and edit their profile: avatar, nickname, signature, sex, birthday,
 * relationship status, job, city and password. On each resume, refreshUserInfo reads the cached
 * User from UserManager and fills the views; taps go through onClick, which opens editor screens,
 * pickers or the image selector. Choosing a value in a picker updates the cached User and calls
 * saveUser with a numeric type; the avatar path runs openGallery, then onActivityResult uploads
 * the image, then updateAvatarUrl and saveUserInfo. Success on either save path rereads the cache
 * through refreshUserInfo, so the screen always shows what UserManager holds.
 */
package com.live.fox.ui.mine.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.AreaBean;
import com.live.fox.data.entity.JobItemBaen;
import com.live.fox.data.entity.UploadUserIconBean;
import com.live.fox.data.entity.User;
import com.live.fox.ui.login.LoginActivity;
import com.live.fox.ui.login.LoginPageType;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.GlideImageLoader;
import com.live.fox.utils.ImageCropUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.user.UserManager;
import api.client.ApiClient;
import api.client.RegisterApi;
import app.state.AppConstants;
import app.dialog.CommonDialogFragment;
import app.dialog.LoadingDialog;
import com.live.fox.common.ApiCallback;
import strings.StringChecks;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EditUserInfoActivity extends BaseHeadActivity {
    private TextView tvVipId, tvName, tvSex, tvSignature, tvModifyPassword;
    private ImageView ivHead;
    private LinearLayout layoutPassword;
    /**
     * Filled by loadPasswordState: "succ" means a password can be set and "err" means one can be
     * changed. Anything else hides the row; while it is still empty, tapping the password row does
     * nothing unless the phone dialog applies.
     */
    private String passwordState = "";
    TextView tvBirthday, tvYear, tvEmotion, tvJob, tvCity;
    private User user;
    String avatarUrl;
    /**
     * Kept so updateAvatarUrl can reuse the upload dialog and change its text instead of opening a
     * second one.
     */
    LoadingDialog loadingDialog2;
    LocalMedia selectedMedia;
    /**
     * Taken from the "phone" extra that start puts in and passed to LoginActivity when the
     * password screens open.
     */
    private String phone;

    public EditUserInfoActivity() {
        // Builds a Handler whose callback is handleMessage, which shows the network warning at
        // most once.
        new Handler(this::handleMessage);
    }

    /**
     * Puts the phone number in the "phone" extra, which readIntentPhone reads back in onCreate.
     */
    public static void start(Context context, String phone) {
        AppConstants.isReconnecting = true;
        Intent intent = new Intent(context, EditUserInfoActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edituserinfo_activity);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Reads the extra before building the views, so phone is set before any click can reach
        // the password branch.
        readIntentPhone();
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to this screen, so edits made in EditorNameActivity,
        // EditorMarkActivity or the login screens show up without extra wiring.
        refreshUserInfo();
    }


    @Override
    public String getRequestTag() {
        // Same string this class passes as the tag to its own API calls.
        return "EditUserInfoActivity";
    }

    private void initView() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this,false);
        setTitleWithPadding(getString(R.string.modifyPersonalMessage), true);
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        tvSex = findViewById(R.id.tv_sex);
        layoutPassword = findViewById(R.id.layout_password);
        tvSignature = findViewById(R.id.tv_qianming);
        tvModifyPassword = findViewById(R.id.modifyPs);
        tvVipId = findViewById(R.id.tv_vipid);
        tvBirthday = findViewById(R.id.tv_bitthday);
        tvYear = findViewById(R.id.tv_year);
        tvEmotion = findViewById(R.id.tv_emotion);
        tvJob = findViewById(R.id.tv_job);
        tvCity = findViewById(R.id.tv_city);
        ivHead.setOnClickListener(this);
        findViewById(R.id.rl_name).setOnClickListener(this);
        findViewById(R.id.rl_sex).setOnClickListener(this);
        findViewById(R.id.rl_qianming).setOnClickListener(this);
        findViewById(R.id.layout_password).setOnClickListener(this);
        findViewById(R.id.rl_brithday).setOnClickListener(this);
        findViewById(R.id.rl_emotion).setOnClickListener(this);
        findViewById(R.id.rl_job).setOnClickListener(this);
        findViewById(R.id.rl_city).setOnClickListener(this);

        // Requested once per onCreate; until it answers, the password row keeps its layout text
        // and a tap on it does nothing.
        loadPasswordState();
    }


    /**
     * Keeps repeated handler messages from stacking the same network warning; once true it is
     * never reset in this class.
     */
    boolean networkErrorShown = false;

    /**
     * Returning false leaves the message unconsumed by this callback.
     */
    private boolean handleMessage(Message msg) {
        if (!networkErrorShown) {
            networkErrorShown = true;
            dismissLoadingDialog();
            showTip(false, getString(R.string.networkBad));
        }
        return false;
    }

    private void loadPasswordState() {
        RegisterApi.getInstance().getPasswordState("EditUserInfoActivity", new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (code == 200) {
                    try {
                        // Stored before branching, so onClick later uses the same value that chose
                        // the row text.
                        passwordState = data;
                        if ("succ".equals(passwordState)) {
                            tvModifyPassword.setText(getString(R.string.noSetPassword));
                        } else if ("err".equals(passwordState)) {
                            tvModifyPassword.setText(getString(R.string.password_change));
                        } else {
                            // Any state other than "succ" or "err" hides the whole password row.
                            layoutPassword.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // 防止短时间内重复点击
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // Taps within ClickThrottle's window were already dropped above, so a double tap opens one
        // picker or screen, not two.
        switch (v.getId()) {
            case R.id.iv_head://修改头像
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(EditUserInfoActivity.this::handleCameraPermission);
                break;
            case R.id.layout_password: {//修改密码
                User user = UserManager.getInstance().getUser();
                // A signed-in user with a blank phone number is first sent to phone verification;
                // the password state is only checked when this is false.
                if (user != null && StringChecks.isBlank(user.getPhone())) {
                    CommonDialogFragment dialog = new CommonDialogFragment();
                    dialog.setData(getString(R.string.weixinhint), getString(R.string.shojirenzheng), getString(R.string.button_cancel), getString(R.string.qianwang), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 跳转界面
                            PhoneVertifyActivity.start(EditUserInfoActivity.this);
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "phone verify");
                } else if ("succ".equals(passwordState)) {
                    LoginActivity.start(this, LoginPageType.SetPwd, phone);
                } else if ("err".equals(passwordState)) {
                    LoginActivity.start(this, LoginPageType.ModifyPwd, phone);
                }

                break;
            }
            case R.id.rl_name:
                // Uses the user field loaded by refreshUserInfo in onResume, not a fresh read from
                // UserManager.
                EditorNameActivity.start(this, user.getNickname());
                break;
            case R.id.rl_qianming:
                EditorMarkActivity.start(this, user.getSignature());
                break;
            case R.id.rl_sex:
                showSexPicker();
                break;
            case R.id.rl_brithday:
                showBirthdayPicker();
                break;
            case R.id.rl_emotion:
                loadEmotions();
                break;
            case R.id.rl_job:
                loadJobs();
                break;
            case R.id.rl_city:
                showCityPicker();
                break;
            default:
                break;
        }
    }

    /**
     * Receives one combined result for the camera and both storage permissions, so a single
     * refusal blocks the gallery.
     */
    private void handleCameraPermission(Boolean granted) {
        if (granted) {
            // 所有必需的权限已被授予
            openGallery();
        } else {
            // 至少一个权限未被授予，向用户显示一个提示
            LogUtils.w("222");
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.permissionRefusePic))
                    .setPositiveButton(getString(R.string.see), (dialog, which) -> {
                        // 关闭对话框
                    })
                    .show();

        }
    }

    /**
     * Switches the dialog text on the UI thread, then saves the uploaded avatar with type 1,
     * keeping the current sex.
     */
    public void updateAvatarUrl() {
        runOnUiThread(() -> {
            if (loadingDialog2 != null) {
                loadingDialog2.setMessage(getString(R.string.interfaceCalling));
            } else {
                loadingDialog2 = showLoadingDialog(getString(R.string.interfaceCalling), false, true);
            }
        });
        saveUserInfo(avatarUrl, user.getSex(), 1);
    }

    /**
     * Unlike saveUser, this changes the cached User in place and does not write JSON back through
     * UserManager.saveUser. A negative sex leaves the stored sex unchanged, and an empty avatar
     * leaves the stored avatar unchanged.
     */
    public void saveUserInfo(String avatar, int sex, int type) {
        showLoading();
        User user = UserManager.getInstance().getUser();
        String secureAvatar = StringUtils.isEmpty(avatar) ? avatar : avatar.replace("http:", "https:");
        if (!StringUtils.isEmpty(secureAvatar)) {
            user.setAvatar(secureAvatar);
        }
        if (sex >= 0) {
            user.setSex(sex);
        }
        // The type argument tells the two callers apart: 1 for the avatar from updateAvatarUrl and
        // 3 for sex from the result with request code 888.
        ApiClient.getInstance().modifyUserInfo(user, type, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (!StringUtils.isEmpty(data)) {
                    LogUtils.w("modifyUserInfo result : " + data);
                }
                dismissLoadingDialog();
                if (code == 200) {
                    // The avatar is set on the cached user before the request and again here on
                    // success; on failure the early change stays in the cache.
                    if (!StringUtils.isEmpty(secureAvatar)) {
                        user.setAvatar(secureAvatar);
                    }
                    if (sex >= 0) {
                        UserManager.getInstance()
                                .getUser()
                                .setSex(sex);
                    }
                    refreshUserInfo();
                    showTip(true, getString(R.string.modifySuccess));
                } else {
                    showTip(false, msg);
                }
            }
        });
    }

    /**
     * Does nothing when no user is cached, leaving the views as they were.
     */
    public void refreshUserInfo() {
        user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        // Appending "" turns the numeric uid into text, since a bare int would be taken as a
        // resource id by setText.
        tvVipId.setText(user.getUid() + "");
        tvBirthday.setText(user.getBirthday());
        tvEmotion.setText(user.getEmotionStr());
        tvJob.setText(user.getJobStr());
        try {
            // Age comes from the birthday text; if that text can't be parsed, the exception is
            // caught and the age view keeps its old value.
            tvYear.setText(DateUtils.getAge(user.getBirthday()) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageLoader.loadWithRadius(this,
                user.getAvatar(),
                Color.parseColor("#979797"),
                R.color.transparent,
                R.drawable.img_default,
                ivHead);
        tvName.setText(user.getNickname());
        if (TextUtils.isEmpty(user.getCity())) {
            tvCity.setText(getString(R.string.mars));
        } else {
            tvCity.setText(user.getCity());
        }
        // Sex is coded 1 for boy and any other positive value for girl; 0 or below shows the
        // unknown label.
        if (user.getSex() <= 0) {
            tvSex.setText(getString(R.string.unknownSex));
        } else {
            tvSex.setText(getString(user.getSex() == 1 ? R.string.boy : R.string.girl));
        }
        String signature = !StringUtils.isEmpty(user.getSignature())
                ? user.getSignature()
                : "";
        tvSignature.setText(signature);
    }

    public void showSexPicker() {
        // List order sets the stored code: index 0 is boy and index 1 is girl.
        List<String> sexes = new ArrayList<>();
        sexes.add(getString(R.string.boy));
        sexes.add(getString(R.string.girl));

        n1.a_2 options = new n1.a_2(1);
        options.Q = EditUserInfoActivity.this;
        options.h0 = false;
        options.S = getString(R.string.cancel);
        options.R_2 = getString(R.string.sure);
        options.a0 = 20;
        options.T = getString(R.string.chooseemotion);
        options.i0 = true;
        options.z = false;
        options.W = Color.BLACK;
        options.U = Color.parseColor("#FF4E76");
        options.V = Color.parseColor("#AAAAAA");
        options.X = Color.WHITE;
        options.Y = Color.WHITE;
        options.a = (options1, option2, options3, v) -> {
            User user = UserManager.getInstance().getUser();
            // The first callback index plus one gives the sex code: picking index 1 stores 2,
            // which refreshUserInfo shows as girl.
            user.setSex(options1 + 1);
            tvSex.setText(user.getSex() == 1 ? getString(R.string.boy) : getString(R.string.girl));
            // Type 3 is the same code saveUserInfo uses for sex.
            saveUser(user, 3);
        };

        q1.b_2 picker = new q1.b_2<>(options);
        picker.z(sexes);
        picker.u();
    }

    public void showBirthdayPicker() {
        // Every calendar starts at the current time, so the initial date and the upper limit are
        // today.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Month 0 is January in Calendar, so the lower limit is 1 January 1900.
        startDate.set(1900, 0, 1);

        new m1.a_2(this, (date, v) -> {
            // Birthdays are stored as text such as "1990-05-03", the form refreshUserInfo passes
            // to DateUtils.getAge.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String dateStr = sdf.format(date);

            User user = UserManager.getInstance().getUser();
            user.setBirthday(dateStr);

            try {
                // Age is shown at once; if parsing fails the old age stays and the save still goes
                // ahead.
                int year = DateUtils.getAge(dateStr);
                tvYear.setText(year + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Type 5 marks a birthday change.
            saveUser(user, 5);
        }).r(new boolean[]{true, true, true, false, false, false})
                .g(getString(R.string.cancel))
                .m(getString(R.string.sure))
                .p(20)
                .q(getString(R.string.choosetime))
                .j(true)
                .c(false)
                .o(Color.BLACK)
                .l(Color.parseColor("#FF4E76"))
                .f(Color.parseColor("#AAAAAA"))
                .n(Color.WHITE)
                .e(Color.WHITE)
                .h(selectedDate)
                .k(startDate, endDate)
                .i(getString(R.string.nian),
                        getString(R.string.yue),
                        getString(R.string.ri),
                        getString(R.string.shi),
                        getString(R.string.fen),
                        getString(R.string.miao))
                .b(false)
                .d(false)
                .a()
                .u();
    }

    public void showCityPicker() {

        // Loads the area list from the server each time the row is tapped; a non-200 code shows
        // the message and no picker.
        showLoading();
        ApiClient.getInstance().getAreaList("EditUserInfoActivity", new HttpCallback<List<AreaBean>>() {
            @Override
            public void onResult(int code, String msg, List<AreaBean> data) {
                dismissLoadingDialog();
                if (code == 200) {
                    showCityPicker(data);
                } else {
                    showTip(false, msg);
                }
            }
        });
    }

    private void showCityPicker(List<AreaBean> areas) {
        // A null or empty list opens nothing, since the picker needs at least one area.
        if (areas == null || areas.size() == 0) {
            return;
        }
        // Builds one child list per area, in the same order as areas, with an empty list for areas
        // that have no children, so childLists.get(i) always matches areas.get(i).
        List<List<AreaBean>> childLists = new ArrayList<>();
        for (int i = 0; i < areas.size(); i++) {
            List<AreaBean> currentChild = new ArrayList<>();
            if (areas.get(i).getChildren() == null) {
                childLists.add(currentChild);
            } else {
                childLists.add(areas.get(i).getChildren());
            }
        }
        n1.a_2 options = new n1.a_2(1);

        options.Q = EditUserInfoActivity.this;
        options.h0 = false;
        options.S = getString(R.string.cancel);
        options.R_2 = getString(R.string.sure);
        options.a0 = 20;
        options.T = getString(R.string.xuanzeqiqu);
        options.i0 = true;
        options.z = false;
        options.W = Color.BLACK;
        options.U = Color.parseColor("#FF4E76");
        options.V = Color.parseColor("#AAAAAA");
        options.X = Color.WHITE;
        options.Y = Color.WHITE;
        options.a = (options1, option2, options3, v) -> {
            User user = UserManager.getInstance().getUser();
            // The city name joins area and child with no separator: area "A" with child "B" gives
            // "AB", while an area with no children gives "A".
            String city = areas.get(options1).getName();
            if (childLists.get(options1).size() > 0) {
                city += childLists.get(options1).get(option2).getName();
            }
            user.setCity(city);
            tvCity.setText(city);
            // Type 8 marks a city change.
            saveUser(user, 8);
        };

        q1.b_2 picker = new q1.b_2<>(options);
        picker.A(areas, childLists);
        picker.u();
    }

    /**
     * Fetches the relationship-status options from the server before each picker; an error shows
     * the message instead.
     */
    public void loadEmotions() {
        showLoading();
        ApiClient.getInstance().getEmotionList("EditUserInfoActivity", new HttpCallback<List<JobItemBaen>>() {
            @Override
            public void onResult(int code, String msg, List<JobItemBaen> data) {
                dismissLoadingDialog();
                if (code == 200) {
                    showEmotionPicker(data);
                } else {
                    showTip(false, msg);
                }
            }
        });
    }

    private void showEmotionPicker(List<JobItemBaen> jobs) {
        n1.a_2 options = new n1.a_2(1);

        options.Q = EditUserInfoActivity.this;
        options.h0 = false;
        options.S = getString(R.string.cancel);
        options.R_2 = getString(R.string.sure);
        options.a0 = 20;
        options.T = getString(R.string.chooseemotion);
        options.i0 = true;
        options.z = false;
        options.W = Color.BLACK;
        options.U = Color.parseColor("#FF4E76");
        options.V = Color.parseColor("#AAAAAA");
        options.X = Color.WHITE;
        options.Y = Color.WHITE;
        options.a = (options1, option2, options3, v) -> {
            User user = UserManager.getInstance().getUser();
            // The chosen item's info text is what gets stored and shown, not its position in the
            // list.
            user.setEmotion(jobs.get(options1).getInfo());
            tvEmotion.setText(jobs.get(options1).getInfo());
            // Type 6 marks a relationship-status change.
            saveUser(user, 6);
        };

        q1.b_2 picker = new q1.b_2<>(options);
        picker.z(jobs);
        picker.u();
    }

    /**
     * Leaves phone null when there is no intent or extra.
     */
    public void readIntentPhone() {

        if (getIntent() != null) {
            phone = getIntent().getStringExtra("phone");
        }

    }

    /**
     * Same flow as loadEmotions, but for the job list.
     */
    public void loadJobs() {
        showLoading();
        ApiClient.getInstance().getJobList("EditUserInfoActivity", new HttpCallback<List<JobItemBaen>>() {
            @Override
            public void onResult(int code, String msg, List<JobItemBaen> data) {
                dismissLoadingDialog();
                if (code == 200) {
                    showJobPicker(data);
                } else {
                    showTip(false, msg);
                }
            }
        });
    }

    private void showJobPicker(List<JobItemBaen> jobs) {
        n1.a_2 options = new n1.a_2(1);

        options.Q = EditUserInfoActivity.this;
        options.h0 = false;
        options.S = getString(R.string.cancel);
        options.R_2 = getString(R.string.sure);
        options.a0 = 20;
        options.T = getString(R.string.chooseemotion);
        options.i0 = true;
        options.z = false;
        options.W = Color.BLACK;
        options.U = Color.parseColor("#FF4E76");
        options.V = Color.parseColor("#AAAAAA");
        options.X = Color.WHITE;
        options.Y = Color.WHITE;
        options.a = (options1, option2, options3, v) -> {
            User user = UserManager.getInstance().getUser();
            user.setJob(jobs.get(options1).getInfo());
            tvJob.setText(jobs.get(options1).getInfo());
            // Type 7 marks a job change.
            saveUser(user, 7);
        };
        q1.b_2 picker = new q1.b_2<>(options);
        picker.z(jobs);
        picker.u();
    }

    /**
     * Callers have already changed the User in the cache; on success it is also written back as
     * Gson JSON so the change outlasts the in-memory copy. On failure the cache keeps the change,
     * but it is not written back.
     */
    public void saveUser(User user, int type) {
        showLoading();
        ApiClient.getInstance().modifyUserInfo(user, type, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (!StringUtils.isEmpty(data)) {
                    LogUtils.w("modifyUserInfo result : " + data);
                }
                dismissLoadingDialog();
                if (code == 200) {
                    UserManager.getInstance().saveUser(new Gson().toJson(user));
                    refreshUserInfo();
                    showTip(true, getString(R.string.modifySuccess));
                } else {
                    showTip(false, msg);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // PictureConfig.CHOOSE_REQUEST is the request code openGallery passes when it starts the
            // picker. Only the first selected item is used.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Cast to LocalMedia because obtainSelectorList returns a list of the library's
                // media type.
                selectedMedia = (LocalMedia) PictureSelector.obtainSelectorList(data).get(0);
                LogUtils.w("图片-----》" + selectedMedia.getPath());
                loadingDialog2 = showLoadingDialog(getString(R.string.pictureUploading), false, true);
                // Uploads the compressed file when compression ran, otherwise the original path.
                String uploadPath = selectedMedia.isCompressed() ? selectedMedia.getCompressPath()
                        : selectedMedia.getPath();
                if (selectedMedia.isCompressed()) {
                    // Integer division gives whole kilobytes: a 2560-byte file logs as 2k.
                    LogUtils.w("compress image result:" + new File(selectedMedia.getCompressPath()).length() / 1024 + "k");
                }
                ApiClient.getInstance().uploadImage(true, uploadPath, "1", new ApiCallback<UploadUserIconBean>() {
                    @Override
                    public void onError(String errMsg) {
                        super.onError(errMsg);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResult(int code, String msg, UploadUserIconBean data) {
                        dismissLoadingDialog();
                        if (code != 200) {
                            ToastUtils.showToast(msg);
                            return;
                        }
                        avatarUrl = data.getFilePath();
                        if (!avatarUrl.startsWith("http")) {
                            avatarUrl = "https://" + avatarUrl;
                        }
                        updateAvatarUrl();
                    }
                });
            } else if (requestCode == 888 && data != null) {
                int sex = data.getIntExtra("sex", 0);
                // Resends the current avatar with the new sex under type 3.
                saveUserInfo(user.getAvatar(),
                        sex,
                        3);
            }
        }
    }

    /**
     * Allows one image, run through the compression and crop engines from ImageCropUtils; the
     * result comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    public void openGallery() {
        AppConstants.isReconnecting = true;
        final PictureSelectorStyle config = ImageCropUtils.createPictureConfig(this);
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageLoader.getInstance())
                .setMaxSelectNum(1)
                .setSelectorUIStyle(config)
                .setCompressEngine(new ImageCropUtils.CompressEngine())
                .setCropEngine(new ImageCropUtils.CropEngine(config))
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
