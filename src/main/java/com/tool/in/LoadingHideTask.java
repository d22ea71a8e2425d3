package com.tool.in;

import android.view.View;

import com.tool.R;
import com.tool.ui.view.ChargeLinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import side.sdk.core.ActivityUtils;
import side.sdk.core.InterstitialHelper;

public final class LoadingHideTask implements Function0<Unit> {
    public final Ref.BooleanRef adNotShown;
    public final PowerActivity activity;
    public final String sceneId;

    public LoadingHideTask(Ref.BooleanRef adNotShown, PowerActivity activity, String sceneId) {
        this.adNotShown = adNotShown;
        this.activity = activity;
        this.sceneId = sceneId;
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
        InterstitialHelper.Companion.cancel(sceneId);
        if (!adNotShown.element) {
            return;
        }
        ((ChargeLinearLayout) activity.findCachedViewById(R.id.charge_list)).resume();
    }
}
