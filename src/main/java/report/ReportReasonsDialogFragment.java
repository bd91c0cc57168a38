/*
 * Runs a two-step report sheet pinned to the bottom of the screen for the user whose id and name
 * come in through the fragment arguments. Reasons are fetched when the fragment is created and
 * shown in a three-column grid where at most one can be selected. The submit button first moves
 * from the grid to a details pane with free text and picked images. In the details pane, the
 * submit button uploads each picked image in turn and then sends one report carrying the joined
 * image URLs. Selection and upload progress live in fields shared by the click handlers, upload
 * callbacks and report call.
 */
package report;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.client.ApiClient;

import app.state.AppConstants;

import com.live.fox.common.ApiCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.ReportReasonBean;
import com.live.fox.data.entity.UploadUserIconBean;
import com.live.fox.utils.GlideImageLoader;
import com.live.fox.utils.ImageCropUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import decoration.SpaceItemDecoration;

import java.util.List;

import com.live.fox.utils.DensityUtils;

public class ReportReasonsDialogFragment extends DialogFragment {

    private View rootView;
    private TextView title;
    private RecyclerView reasonList;
    private View detailsLayout;
    private TextView reasonText;
    private TextView reSelectReasonText;
    private EditText contentEdit;
    private TextView wordCountText;
    private RecyclerView imageList;
    private View uploadSelLayout;
    private TextView uploadNumText;
    private TextView submitText;

    /**
     * Data positions in this adapter are the indexes stored in selectedReason, so the report call
     * reads the chosen reason straight from getData().
     */
    private BaseQuickAdapter<ReportReasonBean, BaseViewHolder> reasonAdapter;
    private BaseQuickAdapter<LocalMedia, BaseViewHolder> imageAdapter;

    private long userId;
    private String userName;
    /**
     * Cursor over imageAdapter's data during a submit. Both this and uploadedUrls are reset in
     * submitReport before the first upload and advanced by each upload callback.
     */
    private int uploadIndex = 0;
    private StringBuilder uploadedUrls;
    /**
     * -1 means no reason is selected. Otherwise it is the adapter position of the highlighted
     * reason.
     */
    private int selectedReason = -1;

    /**
     * Receives one combined flag from RxPermissions, which is true only when every requested
     * permission was granted. The picker then allows a single image.
     */
    private void onPermissionResult(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            AppConstants.isImagePicking = true;
            // request code PictureConfig.CHOOSE_REQUEST is handled in onActivityResult
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageLoader.getInstance())
                    .setSelectorUIStyle(ImageCropUtils.createPictureConfig(getActivity()))
                    .setCompressEngine(new ImageCropUtils.CompressEngine())
                    .isDisplayCamera(true)
                    .setSelectionMode(1)
                    .setMaxSelectNum(1)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            // On denial the user gets a dialog that cannot be cancelled from outside, and its one
            // button only closes it. No retry is made.
            LogUtils.w("有的权限被拒绝");
            new AlertDialog.Builder(getActivity())
                    .setCancelable(false)
                    .setMessage(getString(R.string.notePermission))
                    .setPositiveButton(getString(R.string.see), null)
                    .show();
        }
    }

    /**
     * The keys "uid" and "userName" must match the ones read back in onCreateView.
     */
    public static ReportReasonsDialogFragment newInstance(long uid, String userName) {
        ReportReasonsDialogFragment fragment = new ReportReasonsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        bundle.putString("userName", userName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Toggles between the reason grid and the details pane and then resizes the window. The
     * visibility flips must come before the height is computed, because the height reads the new
     * state: grid visible gives 340dp, details visible gives 450dp.
     */
    private void adjustSheetLayout() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            reasonList.setVisibility(reasonList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            detailsLayout.setVisibility(detailsLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = DensityUtils.dp2px(requireActivity(), reasonList.getVisibility() == View.VISIBLE ? 340 : 450);
            window.setGravity(Gravity.BOTTOM);
            window.setDimAmount(0.05f); // 设置背景颜色变暗程度
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation); // 添加动画
            window.setAttributes(wl);
        }
    }

    /**
     * Every tap on the upload area or an image thumbnail starts a new request, and the picker
     * opens from onPermissionResult.
     */
    private void requestPermissions() {
        new RxPermissions(requireActivity())
                .request(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onPermissionResult);
    }

    /**
     * Sends the report, either directly or after uploading the picked images. The loading
     * indicator shown here is hidden only in a report callback.
     */
    private void submitReport() {
        String content = contentEdit.getText().toString();
        // Empty text blocks submission, and the field's hint text is reused as the toast message.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(contentEdit.getHint().toString());
            return;
        }
        ((BaseActivity) requireActivity()).showLoading();
        if (imageAdapter.getData().size() > 0) {
            uploadIndex = 0;
            uploadedUrls = new StringBuilder();
            uploadImage(imageAdapter.getData().get(uploadIndex));
        } else {
            // With no images the report is sent with an empty image string.
            ReportReasonBean checkedItem = reasonAdapter.getData().get(selectedReason);
            ApiClient.getInstance().report("ReportReasonsDialogFragment", contentEdit.getText().toString(), "", checkedItem.getCnName(), checkedItem.getId()
                    , userId, new HttpCallback<String>() {
                @Override
                public void onResult(int code, String msg, String bean) {
                    ToastUtils.showToast(msg);
                    dismiss();
                    ((BaseActivity) requireActivity()).dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Uploads images one at a time. Each callback starts the next upload, so requests never
     * overlap and the URLs keep the adapter's order.
     */
    private void uploadImage(LocalMedia imgPath) {
        ApiClient.getInstance().uploadImage(imgPath.getCompressPath(), new ApiCallback<UploadUserIconBean>() {
            @Override
            public void onResponse(int code, String msg, UploadUserIconBean data) {
                String reportImg;
                // A failed upload or a null body still counts as done and adds an empty segment.
                // With three images where the second fails, the result is "a;;c".
                if (code == 200 && data != null) {
                    reportImg = data.getFilePath();
                    if (!reportImg.startsWith("http")) {
                        reportImg = "https://" + reportImg;
                    }
                } else {
                    reportImg = "";
                }
                // The index is advanced before the comparison. With 2 images, the first callback
                // makes it 1, and 1 < 2 uploads the second. The next callback makes it 2 and sends
                // the report.
                uploadIndex++;
                uploadedUrls.append(reportImg);
                // The ";" separator is added only when another image follows, so there is no
                // trailing separator.
                if (uploadIndex < imageAdapter.getItemCount()) {
                    uploadedUrls.append(";");
                    uploadImage(imageAdapter.getData().get(uploadIndex));
                } else {
                    ReportReasonBean checkedItem = reasonAdapter.getData().get(selectedReason);
                    ApiClient.getInstance().report("ReportReasonsDialogFragment", contentEdit.getText().toString(), uploadedUrls.toString(), checkedItem.getCnName(), checkedItem.getId()
                            , userId, new HttpCallback<String>() {
                        @Override
                        public void onResult(int code, String msg, String bean) {
                            ToastUtils.showToast(msg);
                            dismiss();
                            ((BaseActivity) requireActivity()).dismissLoadingDialog();
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches the reasons once per fragment instance. The callback writes to reasonAdapter, which
     * is created in onViewCreated, so that adapter has to exist by the time the result arrives.
     */
    void initData() {
        ApiClient.getInstance().getReportReasons("ReportReasonsDialogFragment", new HttpCallback<List<ReportReasonBean>>() {
            @Override
            public void onResult(int code, String msg, List<ReportReasonBean> list) {
                // The list replaces the adapter's data. A previous selection index is not cleared
                // here.
                reasonAdapter.setNewData(list);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of request PictureConfig.CHOOSE_REQUEST is handled. The picked
        // list replaces the current images rather than adding to them.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
            for (LocalMedia media : list) {
                LogUtils.w("图片-----》" + media.getPath());
            }
            imageAdapter.setNewData(list);
            // The counter shows how many images are currently held, for example "1/4".
            uploadNumText.setText(imageAdapter.getItemCount() + "/4");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The 340dp height matches the grid-mode height that adjustSheetLayout sets, so the first
        // toggle starts from a consistent size.
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_cp);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        //设置Dialog的宽高
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = DensityUtils.dp2px(requireActivity(), 340);
        window.setGravity(Gravity.BOTTOM);

        window.setDimAmount(0.05f); // 设置背景颜色变暗程度
        window.setBackgroundDrawableResource(R.color.transparent); // 设置背景透明
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation); // 添加动画
        window.setAttributes(wl);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and the arguments are read only once per instance. Later calls
        // return the cached view with its existing state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_report, container, false);
            userId = getArguments().getLong("uid");
            userName = getArguments().getString("userName");
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = view.findViewById(R.id.tvFragmentReportTitle);
        // The title joins the localized "report" string with the target's name, as
        // "<report>/<name>".
        title.setText(getString(R.string.report) + "/" + userName);

        reasonList = view.findViewById(R.id.rvFragmentReportReasons);
        reasonList.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        SpaceItemDecoration sid = new SpaceItemDecoration(DensityUtils.dp2px(requireActivity(), 10f));
        reasonList.addItemDecoration(sid);
        reasonList.setAdapter(reasonAdapter = new BaseQuickAdapter<ReportReasonBean, BaseViewHolder>(R.layout.item_fragment_report_reason) {
            @Override
            protected void convert(BaseViewHolder helper, ReportReasonBean item) {
                // The highlight depends on selectedReason, so any change must notify both the old
                // and the new positions for the backgrounds to update.
                helper.setText(R.id.tvReason, item.getNickName())
                        .setBackgroundRes(R.id.tvReason, selectedReason == helper.getLayoutPosition() ? R.drawable.shape_report_sel : R.drawable.shape_report_unsel);

            }
        });
        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Tapping the selected reason clears it. Tapping another moves the selection: from
                // 2 to 5, position 2 is refreshed as deselected and position 5 as selected.
                if (selectedReason == position) {
                    selectedReason = -1;
                } else {
                    int pre = selectedReason;
                    selectedReason = position;
                    adapter.notifyItemChanged(pre);
                }
                adapter.notifyItemChanged(position);
            }
        });
        detailsLayout = view.findViewById(R.id.layFragmentReportDetails);
        reasonText = view.findViewById(R.id.tvFragmentReportReason);
        reSelectReasonText = view.findViewById(R.id.tvFragmentReportReSelReason);
        contentEdit = view.findViewById(R.id.etFragmentReport);
        wordCountText = view.findViewById(R.id.tvFragmentReportNum);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 300, for example "12/300", after every edit.
                wordCountText.setText(String.valueOf(contentEdit.getText().length()) + "/300");
            }
        });
        imageList = view.findViewById(R.id.rvFragmentReportImg);
        imageList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        imageList.setAdapter(imageAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_fragment_report_img) {
            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                // Thumbnails load the compressed path, which is the same file uploadImage sends.
                ImageLoader.loadTransparent(mContext, item.getCompressPath(), helper.getView(R.id.ivFragmentReportUploadImg));
                helper.addOnClickListener(R.id.ivFragmentReportUploadImg)
                        .addOnClickListener(R.id.ivFragmentReportUploadImgCancel);
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Tapping a thumbnail reopens the picker, whose result replaces the current
                // images. The cancel icon removes that one image. The counter is refreshed after
                // either action.
                switch (view.getId()) {
                    case R.id.ivFragmentReportUploadImg:
                        requestPermissions();
                        break;
                    case R.id.ivFragmentReportUploadImgCancel:
                        imageAdapter.remove(position);
                    default:
                        break;
                }
                uploadNumText.setText(imageAdapter.getItemCount() + "/4");
            }
        });
        uploadSelLayout = view.findViewById(R.id.layFragmentReportUploadImgSel);
        uploadSelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions();
            }
        });
        uploadNumText = view.findViewById(R.id.tvFragmentReportUploadSelNum);
        submitText = view.findViewById(R.id.tvFragmentReportSubmit);

        reSelectReasonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adjustSheetLayout();
            }
        });
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button has two roles. While the grid is visible it checks that a reason
                // is selected and moves to the details pane. Otherwise it submits the report.
                if (reasonList.getVisibility() == View.VISIBLE) {
                    if (selectedReason == -1) {
                        ToastUtils.showToast(R.string.pls_sel_report_reason);
                    } else {
                        // The chosen reason's label is copied into the details pane before the
                        // switch, so it is visible there.
                        reasonText.setText(reasonAdapter.getData().get(selectedReason).getNickName());
                        adjustSheetLayout();
                    }
                } else {
                    submitReport();
                }
            }
        });
    }
}
