/*
 * Runs the feedback screen, where the user types feedback, can attach picked screenshots and a
 * contact address, and submits them. Submitting shows a loading dialog. It then either sends the
 * JSON body at once, or first compresses the attached images with Biscuit and uploads them through
 * ImageFolderViewModel. When the upload LiveData reports returned image URLs, FeedbackViewModel
 * sends the feedback. The binding, both view models and the grid adapter are built lazily on first
 * access and shared by every step. onCreate wires the views and registers the two observers that
 * carry the flow to its end.
 */
package com.mi.global.pocobbs.ui.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.adapter.PostImageGridAdapter;
import com.mi.global.pocobbs.databinding.ActivityFeedbackBinding;
import com.mi.global.pocobbs.model.BasicModel;
import com.mi.global.pocobbs.model.ImageModel;
import com.mi.global.pocobbs.model.ImagesUploadModel;
import com.mi.global.pocobbs.ui.base.BaseActivity;
import com.mi.global.pocobbs.utils.KeyValueUtil;
import com.mi.global.pocobbs.view.TitleBar;
import com.mi.global.pocobbs.viewmodel.FeedbackViewModel;
import com.mi.global.pocobbs.viewmodel.ImageFolderViewModel;

import com.seek.biscuit.Biscuit;
import com.seek.biscuit.CompressResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedbackActivity extends Hilt_FeedbackActivity {
    /**
     * Single instance, set in the static initializer, that hosts the open entry point.
     */
    public static final Companion Companion;
    /**
     * Each Lazy builds its value on the first getValue() and returns that same instance
     * afterwards, and the private getters below are its only readers.
     */
    private final Lazy imageAdapterLazy;
    private final Lazy imageViewModelLazy;
    private final Lazy viewBindingLazy;
    private final Lazy viewModelLazy;

    public static final class Companion  {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Launches this screen with an explicit intent. A null context fails the not-null check
         * before startActivity is reached.
         */
        public final void open(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, FeedbackActivity.class));
        }
    }

    static {
        Companion companion = new Companion(null);
        Companion = companion;
    }

    public FeedbackActivity() {
        final class ViewBindingProducer extends Lambda<ActivityFeedbackBinding> implements Function0<ActivityFeedbackBinding> {
            @Override
            public final ActivityFeedbackBinding invoke() {
                // Inflation needs the activity's layout inflater, so it is deferred until first
                // access in onCreate rather than run in the constructor.
                ActivityFeedbackBinding binding = ActivityFeedbackBinding.inflate(FeedbackActivity.this.getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
                return binding;
            }

            public ViewBindingProducer() {
                super(0);
            }
        }
        this.viewBindingLazy = LazyKt.lazy(new ViewBindingProducer());
        ActivityViewModelFactoryProducer imageFactoryProducer = new ActivityViewModelFactoryProducer(this);
        // ViewModelLazy resolves the view model from this activity's ViewModelStore on first
        // access, so the instance outlives configuration changes.
        this.imageViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ImageFolderViewModel.class),
                new ActivityViewModelStoreProducer(this), imageFactoryProducer,
                new ActivityCreationExtrasProducer(null, this));
        ActivityViewModelFactoryProducer factoryProducer = new ActivityViewModelFactoryProducer(this);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FeedbackViewModel.class),
                new ActivityViewModelStoreProducer(this), factoryProducer,
                new ActivityCreationExtrasProducer(null, this));
        final class ImageAdapterProducer extends Lambda<PostImageGridAdapter> implements Function0<PostImageGridAdapter> {
            @Override
            public final PostImageGridAdapter invoke() {
                // The grid starts empty, and onActivityResult supplies the picked images.
                return new PostImageGridAdapter(FeedbackActivity.this, new ArrayList<>());
            }

            public ImageAdapterProducer() {
                super(0);
            }
        }
        this.imageAdapterLazy = LazyKt.lazy(new ImageAdapterProducer());
    }

    /**
     * Does nothing for a null or empty list. Otherwise it hands every image path to Biscuit for
     * asynchronous compression, and the listener passes the result to uploadCompressedImages.
     */
    private final void compressAndUploadImages(List<ImageModel> images) {
        if (!(images == null || images.isEmpty())) {
            // Paths keep the order of the adapter's image list.
            List paths = new ArrayList();
            for (ImageModel image : images) {
                paths.add(image.getPath());
            }
            String cacheDir = null;
            Context applicationContext = getApplicationContext();
            ArrayList pathsToCompress = new ArrayList();
            pathsToCompress.addAll(paths);
            // TextUtils.isEmpty(null) is true, so this block always runs and cacheDir is always
            // set.
            if (TextUtils.isEmpty(null)) {
                File cacheFolder = new File(applicationContext.getExternalCacheDir(), "biscuit_cache");
                if (!cacheFolder.exists()) {
                    cacheFolder.mkdir();
                }
                StringBuilder cacheDirBuilder = new StringBuilder();
                cacheDirBuilder.append(cacheFolder.getAbsolutePath());
                cacheDirBuilder.append(File.separator);
                // Gives a directory path ending in a separator, for example "<external
                // cache>/biscuit_cache/".
                cacheDir = cacheDirBuilder.toString();
            }
            // The compressor picks its quality from the screen density and skips files under 1024 KB.
            Biscuit.with(applicationContext).path(pathsToCompress).targetDir(cacheDir).ignoreLessThan(1024L)
                    .listener(result -> uploadCompressedImages(this, result)).build().asyncCompress();
        }
    }

    /**
     * Handles the compression result. Only a non-empty result.mSuccessPaths leads to an upload, and
     * an empty one ends the flow here. Each path becomes an ImageModel named after its file, so
     * "/x/y/a.jpg" gives "a.jpg".
     */
    private static final void uploadCompressedImages(FeedbackActivity feedbackActivity, CompressResult result) {
        Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
        Collection successPaths = result.mSuccessPaths;
        if (successPaths != null && (true ^ successPaths.isEmpty())) {
            ArrayList<ImageModel> compressedImages = new ArrayList<>();
            for (String path : result.mSuccessPaths) {
                Intrinsics.checkNotNullExpressionValue(path, "it");
                String name = new File(path).getName();
                Intrinsics.checkNotNullExpressionValue(name, "File(it).name");
                compressedImages.add(new ImageModel(path, name, 0L, -1, 0));
            }
            // The upload result arrives later through ImagesUploadCallback registered in observe.
            feedbackActivity.getImageViewModel().uploadImages(compressedImages);
        } else {
            // This also ends the flow when compression produced no paths at all.
            feedbackActivity.hideLoadingDialog();
        }
    }

    private final PostImageGridAdapter getImageAdapter() {
        return (PostImageGridAdapter) this.imageAdapterLazy.getValue();
    }

    private final ImageFolderViewModel getImageViewModel() {
        return (ImageFolderViewModel) this.imageViewModelLazy.getValue();
    }

    /**
     * The first call inflates the layout, and onCreate makes that call through setContentView.
     */
    private final ActivityFeedbackBinding getViewBinding() {
        return (ActivityFeedbackBinding) this.viewBindingLazy.getValue();
    }

    private final FeedbackViewModel getViewModel() {
        return (FeedbackViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Sets up the title bar, the three-column screenshot grid, the labels and the character
     * counter, then attaches the watcher that keeps the counter and submit button in step with the
     * text.
     */
    private final void initView() {
        ActivityFeedbackBinding viewBinding = getViewBinding();
        TitleBar titleBar = viewBinding.titleBar;
        titleBar.setTitle(R.string.str_feedback);
        // Submit stays disabled until FeedbackTextWatcher sees a length it accepts.
        titleBar.getRightSubmitButton().setEnabled(false);
        titleBar.getRightSubmitButton().setTextColor(ResourcesCompat.getColor(titleBar.getResources(), R.color.black, null));
        // The click goes through handleSubmitClick and onSubmitClick to submit().
        titleBar.setSubmitButton(R.string.str_submit, view -> handleSubmitClick(this, view));
        viewBinding.screenShotsList.setLayoutManager(new GridLayoutManager(this, 3));
        viewBinding.screenShotsList.setAdapter(getImageAdapter());
        TextView feedbackLabel = viewBinding.feedback;
        // Produces "<label> (<tag>)", pairing each field name with its essential or optional tag.
        String feedbackLabelText = String.format("%s (%s)", Arrays.copyOf(new Object[]{getString(R.string.str_feedback), getString(R.string.str_essential)}, 2));
        Intrinsics.checkNotNullExpressionValue(feedbackLabelText, "format(format, *args)");
        feedbackLabel.setText(feedbackLabelText);
        TextView screenShotsLabel = viewBinding.screenShots;
        String screenShotsLabelText = String.format("%s (%s)", Arrays.copyOf(new Object[]{getString(R.string.str_screenshots), getString(R.string.str_optional)}, 2));
        Intrinsics.checkNotNullExpressionValue(screenShotsLabelText, "format(format, *args)");
        screenShotsLabel.setText(screenShotsLabelText);
        TextView contactInfoLabel = viewBinding.contactInfo;
        String contactInfoLabelText = String.format("%s (%s)", Arrays.copyOf(new Object[]{getString(R.string.str_contact), getString(R.string.str_optional)}, 2));
        Intrinsics.checkNotNullExpressionValue(contactInfoLabelText, "format(format, *args)");
        contactInfoLabel.setText(contactInfoLabelText);
        TextView numIndicator = viewBinding.numIndicator;
        // Shows the current length over the 400 limit, so an empty field reads "0/400".
        String counterText = String.format("%s/400", Arrays.copyOf(new Object[]{Integer.valueOf(viewBinding.editFeedback.getText().length())}, 1));
        Intrinsics.checkNotNullExpressionValue(counterText, "format(format, *args)");
        numIndicator.setText(counterText);
        // Screen readers get the same count and limit as a spoken description.
        viewBinding.numIndicator.setContentDescription(getString(R.string.str_des_character_count, new Object[]{Integer.valueOf(viewBinding.editFeedback.getText().length()), 400}));
        TextView editText = viewBinding.editFeedback;
        Intrinsics.checkNotNullExpressionValue(editText, "editFeedback");
        editText.addTextChangedListener(new FeedbackTextWatcher(viewBinding, this));
    }

    /**
     * Bridges the submit click to submit(), and the view argument is not used.
     */
    private static final void onSubmitClick(FeedbackActivity feedbackActivity, View view) {
        Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
        feedbackActivity.submit();
    }

    /**
     * Registers the two LiveData observers that finish a submission, image upload first and
     * feedback result second.
     */
    private final void observe() {
        LiveData imageUploadModel = getImageViewModel().getImageUploadModel();
        final class ImagesUploadCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((ImagesUploadModel) o);
                return Unit.INSTANCE;
            }

            public final void invoke(ImagesUploadModel model) {
                // A null upload model is ignored, and the dialog stays shown.
                if (model != null) {
                    FeedbackActivity activity = FeedbackActivity.this;
                    ImagesUploadModel.Data data = model.getData();
                    List<ImagesUploadModel.Data.Image> imageList;
                    if (data != null) {
                        imageList = data.getImage_list();
                    } else {
                        imageList = null;
                    }
                    // Only code 0 with at least one returned image sends the feedback. Any other
                    // upload result sends nothing and hides the loading dialog.
                    if (model.getCode() == 0 && !(imageList == null || imageList.isEmpty())) {
                        activity.packJsonAndSubmit(imageList);
                    } else {
                        activity.hideLoadingDialog();
                    }
                }
            }

            public ImagesUploadCallback() {
                super(1);
            }
        }
        // Observing with this activity as lifecycle owner delivers updates only while it is active
        // and drops the observer when it is destroyed.
        imageUploadModel.observe(this, new FunctionObserver(new ImagesUploadCallback()));
        LiveData basicModel = getViewModel().getBasicModel();
        final class FeedbackResultCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((BasicModel) o);
                return Unit.INSTANCE;
            }

            public final void invoke(BasicModel model) {
                // Code 0 shows a toast and closes the screen. Any other code keeps the screen
                // open.
                if (model.getCode() == 0) {
                    FeedbackActivity.this.toast("success");
                    FeedbackActivity.this.finish();
                }
                // The dialog is hidden whatever the result code.
                FeedbackActivity.this.hideLoadingDialog();
            }

            public FeedbackResultCallback() {
                super(1);
            }
        }
        basicModel.observe(this, new FunctionObserver(new FeedbackResultCallback()));
    }

    /**
     * Builds the request body and posts it. With text "hi", no images and an empty contact field,
     * the body is {"text":"hi"}. Uploaded URLs are added as "image_list".
     */
    private final void packJsonAndSubmit(List<ImagesUploadModel.Data.Image> images) {
        try {
            JSONObject json = new JSONObject();
            json.put("text", getViewBinding().editFeedback.getText().toString());
            if (!(images == null || images.isEmpty())) {
                JSONArray imageUrls = new JSONArray();
                Iterator<ImagesUploadModel.Data.Image> it = images.iterator();
                while (it.hasNext()) {
                    imageUrls.put(it.next().getUrl());
                }
                json.put("image_list", imageUrls);
            }
            // "email" is sent only when the contact field is non-empty.
            if (!TextUtils.isEmpty(getViewBinding().editContractInfo.getText().toString())) {
                json.put("email", getViewBinding().editContractInfo.getText().toString());
            }
            MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
            String jsonText = json.toString();
            Intrinsics.checkNotNullExpressionValue(jsonText, "jsonObj.toString()");
            RequestBody body = RequestBody.Companion.create(mediaType, jsonText);
            // The response comes back through FeedbackResultCallback in observe.
            getViewModel().addFeedback(KeyValueUtil.getCSRFToken(), body);
        } catch (Throwable thrown) {
            // A JSONException from put is rethrown unchanged, even though this method declares no
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The loading dialog is shown first and is hidden by the feedback result observer, or earlier
     * when compression or upload yields no images. With
     * more than one adapter item, images go through compress and upload, and the upload observer
     * sends the feedback. Otherwise the feedback is sent at once without images.
     */
    private final void submit() {
        showLoadingDialog();
        if (getImageAdapter().getItemCount() > 1) {
            compressAndUploadImages(getImageAdapter().getImageData());
            return;
        }
        // Null images mean the JSON gets no "image_list" key.
        packJsonAndSubmit(null);
    }

    /**
     * Static entry point that forwards to Companion.open.
     */
    public static final void open(Context context) {
        Companion.open(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        List<ImageModel> pickedImages;
        // The superclass gets the result before this screen handles it.
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK with REQ_CODE_INTENT_FOR_CHOOSE_IMG is handled. A missing "data" list
        // leaves the adapter unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == BaseActivity.REQ_CODE_INTENT_FOR_CHOOSE_IMG) {
            if (intent != null) {
                pickedImages = intent.getParcelableArrayListExtra("data");
            } else {
                pickedImages = null;
            }
            if (pickedImages != null) {
                // Sorts into ascending timestamp order, and a single image needs no sorting.
                if (pickedImages.size() > 1) {
                    CollectionsKt.sortWith(pickedImages, new ImageTimestampComparator<>());
                }
                // The grid shows the picked images in the sorted order.
                getImageAdapter().setData(pickedImages);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first getViewBinding call inflates the layout that every later step uses.
        setContentView(getViewBinding().getRoot());
        // SOFT_INPUT_ADJUST_PAN pans the window so the focused field stays visible above the
        // keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // initView runs before observe, so the views exist before any LiveData update can reach
        // them.
        initView();
        observe();
    }

    /**
     * Static forwarder to uploadCompressedImages, taking the activity as an explicit argument.
     */
    public static void handleCompressResult(FeedbackActivity activity, CompressResult result) {
        uploadCompressedImages(activity, result);
    }

    /**
     * Called by the submit button listener set in initView.
     */
    public static void handleSubmitClick(FeedbackActivity activity, View view) {
        onSubmitClick(activity, view);
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so no ClassCastException occurs. The
        // RuntimeException return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

}
