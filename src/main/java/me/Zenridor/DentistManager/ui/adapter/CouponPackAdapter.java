/*
 * Shows coupon packs as rows with the pack title and, when the pack has a hospital, its name. The
 * list is kept by reference, as passed in. The click listener is stored on the adapter, and static
 * getters hand it and the list to code outside the instance.
 */
package me.Zenridor.DentistManager.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Zenridor.DentistManager.R;

import java.util.List;

import me.Zenridor.DentistManager.model.CouponPack;

public class CouponPackAdapter extends RecyclerView.Adapter<CouponPackAdapter$ViewHolder> {

    private Context context;
    private List<CouponPack> packs;
    private CouponPackAdapter$OnItemClickListener onItemClickListener;

    public CouponPackAdapter(Context context, List<CouponPack> packs) {
        this.context = context;
        this.packs = packs;
    }

    @Override
    public CouponPackAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes the parent's layout params while RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_pack, parent, false);
        return new CouponPackAdapter$ViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(CouponPackAdapter$ViewHolder holder, int position) {
        CouponPack pack = packs.get(position);
        holder.textViewCouponPackName.setText(pack.getTitle());
        // Rows are recycled, so visibility is set on both branches; otherwise a clinic line hidden
        // for one pack would stay hidden for the next pack that has a hospital.
        if (pack.getHospital() != null) {
            holder.textViewClinicName.setVisibility(View.VISIBLE);
            holder.textViewClinicName.setText(pack.getHospital().getName());
        } else {
            holder.textViewClinicName.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as no rows instead of failing.
        return packs == null ? 0 : packs.size();
    }

    public CouponPackAdapter$OnItemClickListener getOnItemClickListener() { return onItemClickListener; }

    public static CouponPackAdapter$OnItemClickListener getOnItemClickListener(CouponPackAdapter adapter) {
        return adapter.onItemClickListener;
    }

    /**
     * Returns the live list; changes made through it need a notify call on the adapter before they
     * show.
     */
    public static List<CouponPack> getCouponPacks(CouponPackAdapter adapter) {
        return adapter.packs;
    }

    public void setOnItemClickListener(CouponPackAdapter$OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
