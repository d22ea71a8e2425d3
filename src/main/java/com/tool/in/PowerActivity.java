package com.tool.in;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.tool.R;
import com.tool.ui.view.AdContainerView;
import com.tool.ui.view.ChargeLinearLayout;
import com.tool.ui.view.ChargeProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import side.sdk.core.ActivityUtils;
import side.sdk.core.BatteryMonitor;
import side.sdk.core.CommonUtils;
import side.sdk.core.EventKey;
import side.sdk.core.EventParam;
import side.sdk.core.EventTracker;
import side.sdk.core.InterstitialHelper;
import side.sdk.core.MainHandler;
import side.sdk.core.SceneValue;

/**
 * 功能简介：电量页
 **/
public class PowerActivity extends BaseActivity implements View.OnClickListener {

    public HashMap<Integer, View> viewCache;
    public boolean isIn; // 是否点击
    public boolean isUnusual; // 非正常状态
    public boolean safeOptimization; // 是否充电优化
    public InterstitialHelper mInsHelper; // 充电广告
    public boolean mFirstUpdateBattery = true; // 第一次监听电量
    public Random mRandom = new Random();
    public final String[][] healthCheck = {
            {"电池正在急剧升温！", "正在紧急进入电池健康优化程序..."},
            {"电池温度不稳定！", "正在紧急进入电池健康优化程序..."},
            {"电池存在过热风险！", "正在紧急进入电池健康优化程序..."},
            {"电池存在安全风险！", "正在紧急进入电池健康优化程序..."},
    };

    public final String[][] powerSaving = {
            {"电池正在剧烈放电！", "正在自动进入省电模式..."},
            {"手机电量严重不足！", "正在自动进入省电模式..."},
            {"手机耗电过快！", "正在自动进入省电模式.."},
    };

    public final String[][] speedOptimization = {
            {"手机充电过慢！", "正在进入充电速度优化程序..."},
            {"充电电流过低！", "自动优化充电速度中..."},
            {"充电电压过低！", "自动优化充电速度中..."},
    };

    public final String[][] optimization = {
            {"充电功率不稳定！", "正在紧急进入充电安全优化程序..."},
            {"充电温度过高！", "正在紧急进入充电安全优化程序..."},
            {"充电存在安全隐患！", "正在紧急进入充电安全优化程序..."},
    };

    public static final void callShowNative(PowerActivity activity, String sceneId) {
        activity.showNative(sceneId);
    }

    public static final void callShowMixAd(PowerActivity activity, String sceneId, boolean close) {
        activity.showMixAd(sceneId, close);
    }

    public static final void setUnusual(PowerActivity activity, boolean isUnusual) {
        activity.isUnusual = isUnusual;
    }

    public static final String[][] getHealthCheck(PowerActivity activity) {
        return activity.healthCheck;
    }

    public static final void setFirstUpdateBattery(PowerActivity activity, boolean firstUpdateBattery) {
        activity.mFirstUpdateBattery = firstUpdateBattery;
    }

    public static final boolean isFirstUpdateBattery(PowerActivity activity) {
        return activity.mFirstUpdateBattery;
    }

    public static final InterstitialHelper getChargeHelper(PowerActivity activity) {
        return activity.mInsHelper;
    }

    public static final void setSafeOptimization(PowerActivity activity, boolean safeOptimization) {
        activity.safeOptimization = safeOptimization;
    }

    public static final Random getRandom(PowerActivity activity) {
        return activity.mRandom;
    }

    public static final boolean isInActivity(PowerActivity activity) {
        return activity.isIn;
    }

    public static final String[][] getPowerSaving(PowerActivity activity) {
        return activity.powerSaving;
    }

    public static final String[][] getOptimization(PowerActivity activity) {
        return activity.optimization;
    }

    public static final String[][] getSpeedOptimization(PowerActivity activity) {
        return activity.speedOptimization;
    }

    public static final boolean isUnusual(PowerActivity activity) {
        return activity.isUnusual;
    }

    public static final boolean isSafeOptimization(PowerActivity activity) {
        return activity.safeOptimization;
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.sdk_activity_power);
    }

    public final boolean isNeedVideo() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == findCachedViewById(R.id.btn_close)) {
            showMixAd(isIn ? getOptimizedSceneId() : getCloseSceneId(), true);
            String sceneId = getScene();
            if (sceneId != null) {
                EventTracker.INSTANCE.track("side小窗_关闭",
                        new EventParam(EventKey.SOURCE.getKey(),
                                EventTracker.INSTANCE.getSource(sceneId)),
                        new EventParam(EventKey.INFO_VALUE.getKey(),
                                String.valueOf(SceneValue.INFO.getMapper().invoke(sceneId))),
                        new EventParam(EventKey.TYPE.getKey(),
                                String.valueOf(getSceneType())),
                        new EventParam(EventKey.REWARD_VALUE.getKey(),
                                isIn ? getOptimizedSceneId() != null ? getOptimizedSceneId() : ""
                                        : getCloseSceneId() != null ? getCloseSceneId() : ""));
            }
        } else if (v == findCachedViewById(R.id.btn_charge_sugguest)) {
            if (isIn) return;
            String sceneId = getScene();
            if (sceneId != null) {
                EventTracker.INSTANCE.track("side小窗_点击",
                        new EventParam(EventKey.SOURCE.getKey(),
                                EventTracker.INSTANCE.getSource(sceneId)),
                        new EventParam(EventKey.INFO_VALUE.getKey(),
                                String.valueOf(SceneValue.INFO.getMapper().invoke(sceneId))),
                        new EventParam(EventKey.TYPE.getKey(),
                                String.valueOf(getSceneType())));
            }

            isIn = true;
            findCachedViewById(R.id.layout_step2).setVisibility(View.VISIBLE);
            findCachedViewById(R.id.layout_step1).setVisibility(View.GONE);
            findCachedViewById(R.id.top_right).setVisibility(View.VISIBLE);
            View closeButton = findCachedViewById(R.id.btn_close);
            if (closeButton != null) {
                closeButton.setVisibility(View.GONE);
            }

            ArrayList<String> list = new ArrayList<>();
            Object tag = v != null ? v.getTag() : null;
            if (Intrinsics.areEqual(tag, 0)) {
                ((TextView) findCachedViewById(R.id.charge_check_txt_title)).setText("省电优化中");
                ((TextView) findCachedViewById(R.id.charge_check_txt_title)).setTag("省电优化完成");
                list.add("电池温度正常");
                list.add("电池放电深度正常");
                list.add("电池放电速度正常");
                list.add("电池循环次数正常");
                list.add("电池截止电压正常");
                list.add("充电电流倍率正常");

            } else if (Intrinsics.areEqual(tag, 1)) {
                ((TextView) findCachedViewById(R.id.charge_check_txt_title)).setText("充电安全优化中");
                ((TextView) findCachedViewById(R.id.charge_check_txt_title)).setTag("充电安全优化完成");
                list.add("输入过流保护");
                list.add("输出过流保护");
                list.add("电池过压保护");
                list.add("电池短路保护");
                list.add("充电温度优化");
                list.add("充电防干扰保护");

            } else if (Intrinsics.areEqual(tag, 2)) {
                ((TextView) findCachedViewById(R.id.charge_check_txt_title)).setText("充电速度优化中");
                ((TextView) findCachedViewById(R.id.charge_check_txt_title)).setTag("充电速度优化完成");
                list.add("充电模式优化");
                list.add("切换为快充模式");
                list.add("充电速度提升");
                list.add("电池温度正常");
                list.add("电池电压正常");
                list.add("充电优化完成");

            } else if (Intrinsics.areEqual(tag, 3)) {
                ((TextView) findCachedViewById(R.id.charge_check_txt_title)).setText("电池健康检测中");
                ((TextView) findCachedViewById(R.id.charge_check_txt_title)).setTag("电池健康检测完成");
                list.add("电池温度正常");
                list.add("电池放电深度正常");
                list.add("电池放电速度正常");
                list.add("电池循环次数正常");
                list.add("电池截止电压正常");
                list.add("充电电流倍率正常");
            }
            ((ChargeLinearLayout) findCachedViewById(R.id.charge_list)).setItems(list);

            if (!isNeedVideo()) return;

            ((ChargeLinearLayout) findCachedViewById(R.id.charge_list)).setPauseIndex(3);

            ((ChargeLinearLayout) findCachedViewById(R.id.charge_list)).setOnPauseListener(() -> {
                showMixAd(getMixSceneId(), false);
                String sceneId1 = getScene();
                if (sceneId1 != null) {
                    EventTracker.INSTANCE.track("side小窗_AD请求",
                            new EventParam(EventKey.SOURCE.getKey(),
                                    EventTracker.INSTANCE.getSource(sceneId1)),
                            new EventParam(EventKey.INFO_VALUE.getKey(),
                                    String.valueOf(SceneValue.INFO.getMapper().invoke(sceneId1))),
                            new EventParam(EventKey.TYPE.getKey(),
                                    String.valueOf(getSceneType())));
                    return Unit.INSTANCE;
                }

                return null;
            });

            ((ChargeLinearLayout) findCachedViewById(R.id.charge_list)).setOnFinishListener(() -> {
                if (ActivityUtils.isAlive(this)) {
                    TextView textView = (TextView) findCachedViewById(R.id.charge_check_txt_title);
                    Object tag1 = textView != null ? textView.getTag() : null;
                    if (tag1 == null) {
                        tag1 = textView != null ? textView.getText() : null;
                    }
                    if (textView != null) {
                        textView.setText((CharSequence) tag1);
                    }
                    isUnusual = isUnusualDefault();
                    View closeButton1 = findCachedViewById(R.id.btn_close);
                    if (closeButton1 != null) {
                        closeButton1.setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BatteryMonitor.INSTANCE.unregister();
    }

    /**
     * 事件注册
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        isIn = false;
        InterstitialHelper.Companion.preload(this, getCloseSceneId(), null);
        InterstitialHelper.Companion.preload(this, getNativeSceneId(), null);

        mInsHelper = new InterstitialHelper();

        findCachedViewById(R.id.btn_charge_sugguest).startAnimation(AnimationUtils.loadAnimation(this, R.anim.sdk_btn_breath));

        BatteryMonitor.INSTANCE.register(new ChargeStateListener(this));

        findCachedViewById(R.id.btn_close).setOnClickListener(this);
        findCachedViewById(R.id.btn_charge_sugguest).setOnClickListener(this);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "DIN Condensed Bold.ttf");
        ((TextView) findCachedViewById(R.id.text_charge_progress)).setTypeface(typeface);

        ((ChargeProgressView) findCachedViewById(R.id.view_charge_progress)).setOnProgressListener(new ChargeProgressView.OnProgressListener() {
            @Override
            public void onProgress(int progress, boolean isAnim) {
                ((TextView) findCachedViewById(R.id.text_charge_progress)).setText(progress + "%");
                if (isAnim) {
                    // 低电量红色动画，其余绿色动画，tag 记录当前动画避免重复切换
                    if (progress <= 20) {
                        if (Intrinsics.areEqual(findCachedViewById(R.id.layout_charge_lottie).getTag(), 0)) return;
                        ((LottieAnimationView) findCachedViewById(R.id.layout_charge_lottie)).cancelAnimation();
                        ((LottieAnimationView) findCachedViewById(R.id.layout_charge_lottie)).setAnimation("charge_state_red.json");
                        ((LottieAnimationView) findCachedViewById(R.id.layout_charge_lottie)).playAnimation();
                        findCachedViewById(R.id.layout_charge_lottie).setTag(0);
                    } else {
                        if (Intrinsics.areEqual(findCachedViewById(R.id.layout_charge_lottie).getTag(), 1)) return;
                        ((LottieAnimationView) findCachedViewById(R.id.layout_charge_lottie)).cancelAnimation();
                        ((LottieAnimationView) findCachedViewById(R.id.layout_charge_lottie)).setAnimation("charge_state_green.json");
                        ((LottieAnimationView) findCachedViewById(R.id.layout_charge_lottie)).playAnimation();
                        findCachedViewById(R.id.layout_charge_lottie).setTag(1);
                    }
                }
            }
        });

        showNative(getNativeSceneId());
    }

    public final void showMixAd(String sceneId, boolean close) {
        if (sceneId == null) return;
        if (close) {
            InterstitialHelper helper = mInsHelper;
            if (helper != null) {
                helper.show(this, sceneId, false, false,
                        isLoaded -> {
                            if (!ActivityUtils.isAlive(this)) return Unit.INSTANCE;
                            finish();
                            return Unit.INSTANCE;
                        },
                        () -> {
                            getWindow().getDecorView().getRootView().setVisibility(View.GONE);
                            return Unit.INSTANCE;
                        });
            }
        } else {
            findCachedViewById(R.id.layout_loading).setVisibility(View.VISIBLE);
            Ref.BooleanRef adNotShown = new Ref.BooleanRef();
            adNotShown.element = true;

            MainHandler.INSTANCE.postDelayed(10000L, new LoadingHideTask(adNotShown, this, sceneId));
            MainHandler.INSTANCE.postDelayed(2000L, new MixAdFallbackTask(sceneId, adNotShown, this));
        }
    }

    public final void showNative(String sceneId) {
        if (sceneId == null) return;
        int width = CommonUtils.INSTANCE.px2dp(this, CommonUtils.INSTANCE.getScreenWidth(this));
        super.showNativeAd((AdContainerView) findCachedViewById(R.id.ad_container), sceneId, width - 116);
    }
}
