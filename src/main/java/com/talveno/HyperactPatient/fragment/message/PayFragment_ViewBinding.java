/*
 * Binds PayFragment's recycler view, refresh layout and placeholder from the inflated root after
 * the base binding. In unbind it nulls the three fields before the base class unbinds its own. A
 * second unbind throws IllegalStateException because target is cleared first.
 */
package com.talveno.HyperactPatient.fragment.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.fragment.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PayFragment target;

    public PayFragment_ViewBinding(PayFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.pay_fg_rv, "field 'mRecyclerview'", RecyclerView.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.pay_fg_srl, "field 'mSrl'", SmartRefreshLayout.class);
        // The placeholder is looked up as a plain View, so only a view with the msg_null id is
        // required, whatever its type.
        target.nullView = Utils.findRequiredView(source, R.id.msg_null, "field 'nullView'");
    }

    @Override
    public void unbind() {
        PayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
        target.mSrl = null;
        target.nullView = null;

        super.unbind();
    }
}
