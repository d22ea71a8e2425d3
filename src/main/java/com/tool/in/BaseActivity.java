/*
 * Base for side-window activities. onCreate initialises BatteryMonitor, sets the layout through
 * the overridable setContentView hook, then runs initView, which wires the close button and shows
 * a native ad sized to the screen width. The getters read the scene settings from the starting
 * intent's extras each time they are called.
 */
package com.tool.in;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tool.R;
import com.tool.ui.view.AdContainerView;

import side.sdk.core.BatteryMonitor;
import side.sdk.core.CommonUtils;
import side.sdk.core.InterstitialHelper;

/**
 * Side window base: the scene values come from the starting intent. A plain window shows its ad
 * container and a close button that finishes it.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Extra keys that the getters below read; starters must use the same keys.
     */
    public static final String KEY_SCENE = "scene";
    public static final String KEY_SCENE_TYPE = "scene_type";
    public static final String KEY_CLOSE_SCENE_ID = "close_scene_id";
    public static final String KEY_OPTIMIZED_SCENE_ID = "optimized_scene_id";
    public static final String KEY_NATIVE_SCENE_ID = "native_scene_id";
    public static final String KEY_MIX_SCENE_ID = "mix_scene_id";
    public static final String KEY_AUTO_OPTIMIZE = "auto_optimize";
    public static final String KEY_UNUSUAL_DEFAULT = "unusual_default";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BatteryMonitor.INSTANCE.init(this);
        // Calls the no-argument hook, so a subclass can change the layout; initView then needs
        // btn_close in that layout.
        setContentView();
        initView();
    }

    public void setContentView() {
        setContentView(R.layout.sdk_activity_side);
    }

    public void initView() {
        findViewById(R.id.btn_close).setOnClickListener(v -> finish());
        // The screen width is converted from pixels to dp before it sizes the ad.
        int width = CommonUtils.INSTANCE.px2dp(this, CommonUtils.INSTANCE.getScreenWidth(this));
        showNativeAd((AdContainerView) findViewById(R.id.ad_container), getNativeSceneId(), width);
    }

    public String getScene() {
        // Null when the intent lacks the extra.
        return getIntent().getStringExtra(KEY_SCENE);
    }

    public int getSceneType() {
        // 0 when the extra is absent.
        return getIntent().getIntExtra(KEY_SCENE_TYPE, 0);
    }

    public String getCloseSceneId() {
        return getIntent().getStringExtra(KEY_CLOSE_SCENE_ID);
    }

    public String getOptimizedSceneId() {
        return getIntent().getStringExtra(KEY_OPTIMIZED_SCENE_ID);
    }

    public String getNativeSceneId() {
        return getIntent().getStringExtra(KEY_NATIVE_SCENE_ID);
    }

    public String getMixSceneId() {
        return getIntent().getStringExtra(KEY_MIX_SCENE_ID);
    }

    public boolean isAutoOptimize() {
        return getIntent().getBooleanExtra(KEY_AUTO_OPTIMIZE, false);
    }

    public boolean isUnusualDefault() {
        // Defaults to true, unlike isAutoOptimize, which defaults to false.
        return getIntent().getBooleanExtra(KEY_UNUSUAL_DEFAULT, true);
    }

    public void showNativeAd(AdContainerView container, String sceneId, int width) {
        // Without a container or a native scene id nothing is shown, and the container keeps its
        // layout visibility.
        if (container == null || sceneId == null) return;
        container.setVisibility(View.VISIBLE);
        InterstitialHelper.Companion.showNative(container, sceneId, width);
    }
}
