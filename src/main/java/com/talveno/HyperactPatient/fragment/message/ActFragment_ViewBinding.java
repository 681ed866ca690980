/*
 * Binds ActFragment's recycler view and refresh layout from the inflated root, after the base
 * binding has run, and clears them again in unbind. The target field doubles as a once-only guard,
 * so a second unbind throws instead of touching the fragment.
 */
package com.talveno.HyperactPatient.fragment.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.fragment.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ActFragment target;

    public ActFragment_ViewBinding(ActFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, when the id is absent or the view
        // has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_fg_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_fg_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ActFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        super.unbind();
    }
}
