package com.tool.in;

import android.view.View;

import com.tool.R;
import com.tool.ui.view.ChargeLinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import side.sdk.core.ActivityUtils;
import side.sdk.core.InterstitialHelper;

public final class LoadingHideTask extends Lambda<Unit> implements Function0<Unit> {
    public final Ref.BooleanRef info;
    public final PowerActivity activity;
    public final String tip;

    public LoadingHideTask(Ref.BooleanRef info, PowerActivity activity, boolean close, String sceneId) {
        super(0);
        this.info = info;
        this.activity = activity;
        this.tip = sceneId;
    }

    @Override
    public Unit invoke() {
        invokeBody();
        return Unit.INSTANCE;
    }

    public final void invokeBody() {
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        activity.findCachedViewById(R.id.layout_loading).setVisibility(View.GONE);
        InterstitialHelper.Companion.cancel(tip);
        if (!info.element) {
            return;
        }
        ((ChargeLinearLayout) activity.findCachedViewById(R.id.charge_list)).resume();
    }
}
