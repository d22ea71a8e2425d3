package com.tool.in;

import android.widget.Button;
import android.widget.TextView;

import com.tool.R;
import com.tool.ui.view.ChargeProgressView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import side.sdk.core.AlarmReporter;
import side.sdk.core.BatteryInfo;
import side.sdk.core.CommonUtils;
import side.sdk.core.MainHandler;

/**
 * 电量变化回调
 */
public final class ChargeStateListener implements Function1<BatteryInfo, Unit> {
    public final PowerActivity activity;

    public ChargeStateListener(PowerActivity powerActivity) {
        activity = powerActivity;
    }

    public final void onBatteryChanged(BatteryInfo it) {
        ChargeProgressView chargeProgressView = (ChargeProgressView) activity.findCachedViewById(R.id.view_charge_progress);
        if (chargeProgressView != null && chargeProgressView.isAnimating()) return;
        if (it != null) {
            if (it.getLevel() <= 0) return;

            if (PowerActivity.isSafeOptimization(activity)) return;

            Integer optimizationType = null;
            boolean isAlarm = false;
            if (it.isCharging()) {
                if (!it.isAbnormal()) {
                    if (it.getLevel() >= 100) {
                        ((TextView) activity.findCachedViewById(R.id.text_charge_tip1)).setText("电池已充满");
                        ((TextView) activity.findCachedViewById(R.id.text_charge_tip2)).setText("请尽快拔掉电源，避免电池老化");
                    } else {
                        ((TextView) activity.findCachedViewById(R.id.text_charge_tip1)).setText("正在充电");
                        ((TextView) activity.findCachedViewById(R.id.text_charge_tip2)).setText("预计充满还需要：" + CommonUtils.INSTANCE.formatTime(it.getFullChargeTime()));
                    }
                } else {
                    optimizationType = 2;
                    isAlarm = true;
                    ((TextView) activity.findCachedViewById(R.id.text_charge_tip1)).setText("检测到充电过慢");
                    String text;
                    if (it.getPercent() > 0) {
                        text = "（" + it.getMinutes() + "分钟充电不到" + it.getPercent() + "%）";
                    } else {
                        text = "（" + it.getMinutes() + "分钟充电不到1%）";
                    }
                    ((TextView) activity.findCachedViewById(R.id.text_charge_tip1_1)).setText(text);
                    ((TextView) activity.findCachedViewById(R.id.text_charge_tip2)).setText("建议检测并优化充电速度");
                    PowerActivity.setSafeOptimization(activity, true);
                    AlarmReporter.INSTANCE.report(true);
                }
            } else {
                if (!it.isAbnormal()) {
                    if (it.getLevel() <= 20) {
                        ((TextView) activity.findCachedViewById(R.id.text_charge_tip1)).setText("电量告急");
                        ((TextView) activity.findCachedViewById(R.id.text_charge_tip2)).setText(CommonUtils.INSTANCE.formatTime(it.getRemainTime()) + "后 自动关机");
                    } else {
                        ((TextView) activity.findCachedViewById(R.id.text_charge_tip1)).setText("电源断开");
                        ((TextView) activity.findCachedViewById(R.id.text_charge_tip2)).setText("可继续使用" + CommonUtils.INSTANCE.formatTime(it.getRemainTime()));
                    }
                } else {
                    optimizationType = 0;
                    isAlarm = true;
                    ((TextView) activity.findCachedViewById(R.id.text_charge_tip1)).setText("检测到手机高耗电");
                    String text;
                    if (it.getPercent() > 0) {
                        text = "（" + it.getMinutes() + "分钟耗电超过" + it.getPercent() + "%）";
                    } else {
                        text = "";
                    }
                    ((TextView) activity.findCachedViewById(R.id.text_charge_tip1_1)).setText(text);
                    ((TextView) activity.findCachedViewById(R.id.text_charge_tip2)).setText("建议立刻开启省电优化");
                    PowerActivity.setSafeOptimization(activity, true);
                    AlarmReporter.INSTANCE.report(false);
                }
            }

            ((ChargeProgressView) activity.findCachedViewById(R.id.view_charge_progress)).setProgress(it.getLevel(), PowerActivity.isFirstUpdateBattery(activity));
            if ((optimizationType == null && it.getLevel() <= 20) || (!it.isCharging() && it.getLevel() <= 50)) {
                ((Button) activity.findCachedViewById(R.id.btn_charge_sugguest)).setText("一键省电");
                activity.findCachedViewById(R.id.btn_charge_sugguest).setTag(0);
                activity.findCachedViewById(R.id.btn_charge_sugguest).setBackgroundResource(R.drawable.sdk_ic_btn_red_bg);
            } else {
                if ((optimizationType != null || it.getLevel() != 100) && it.isCharging()) {
                    if (Intrinsics.areEqual(activity.findCachedViewById(R.id.btn_charge_sugguest).getTag(), 0)
                            || Intrinsics.areEqual(activity.findCachedViewById(R.id.btn_charge_sugguest).getTag(), 3)
                            || activity.findCachedViewById(R.id.btn_charge_sugguest).getTag() == null || isAlarm) {
                        if (optimizationType == null) {
                            optimizationType = PowerActivity.getRandom(activity).nextInt(2) + 1;
                        }
                        activity.findCachedViewById(R.id.btn_charge_sugguest).setTag(optimizationType);
                        if (optimizationType == 1) {
                            ((Button) activity.findCachedViewById(R.id.btn_charge_sugguest)).setText("充电安全优化");
                            activity.findCachedViewById(R.id.btn_charge_sugguest).setBackgroundResource(isAlarm ? R.drawable.sdk_ic_btn_red_bg : R.drawable.sdk_ic_btn_green_bg);
                        } else if (optimizationType == 2) {
                            ((Button) activity.findCachedViewById(R.id.btn_charge_sugguest)).setText("优化充电速度");
                            activity.findCachedViewById(R.id.btn_charge_sugguest).setBackgroundResource(isAlarm ? R.drawable.sdk_ic_btn_red_bg : R.drawable.sdk_ic_btn_green_bg);
                        }
                    }
                } else {
                    ((Button) activity.findCachedViewById(R.id.btn_charge_sugguest)).setText("电池健康检测");
                    activity.findCachedViewById(R.id.btn_charge_sugguest).setTag(3);
                    activity.findCachedViewById(R.id.btn_charge_sugguest).setBackgroundResource(R.drawable.sdk_ic_btn_green_bg);
                }
            }
            // 自动优化：随机提示后倒计时 3s 自动点击按钮
            if (activity.isAutoOptimize() && !PowerActivity.isUnusual(activity)) {
                PowerActivity.setUnusual(activity, true);
                String tip1;
                String tip2;
                if (optimizationType == null || optimizationType != 0) {
                    if (optimizationType == null || optimizationType != 1) {
                        if (optimizationType == null || optimizationType != 2) {
                            int random = PowerActivity.getRandom(activity).nextInt(PowerActivity.getHealthCheck(activity).length);
                            tip1 = PowerActivity.getHealthCheck(activity)[random][0];
                            tip2 = PowerActivity.getHealthCheck(activity)[random][1];
                        } else {
                            int random = PowerActivity.getRandom(activity).nextInt(PowerActivity.getSpeedOptimization(activity).length);
                            tip1 = PowerActivity.getSpeedOptimization(activity)[random][0];
                            tip2 = PowerActivity.getSpeedOptimization(activity)[random][1];
                        }
                    } else {
                        int random = PowerActivity.getRandom(activity).nextInt(PowerActivity.getOptimization(activity).length);
                        tip1 = PowerActivity.getOptimization(activity)[random][0];
                        tip2 = PowerActivity.getOptimization(activity)[random][1];
                    }
                } else {
                    int random = PowerActivity.getRandom(activity).nextInt(PowerActivity.getPowerSaving(activity).length);
                    tip1 = PowerActivity.getPowerSaving(activity)[random][0];
                    tip2 = PowerActivity.getPowerSaving(activity)[random][1];
                }

                ((TextView) activity.findCachedViewById(R.id.tv_loading_tip1)).setText(tip1);
                ((TextView) activity.findCachedViewById(R.id.tv_loading_tip2)).setText(tip2);
                final CharSequence text = ((Button) activity.findCachedViewById(R.id.btn_charge_sugguest)).getText();
                ((Button) activity.findCachedViewById(R.id.btn_charge_sugguest)).setText(text + "（3s）");
                MainHandler.INSTANCE.postDelayed(1000L, new CountdownButtonTask(text, this));
            }
        }
        PowerActivity.setFirstUpdateBattery(activity, false);
    }

    @Override
    public Unit invoke(BatteryInfo it) {
        onBatteryChanged(it);
        return Unit.INSTANCE;
    }
}
