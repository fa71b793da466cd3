package me.Zenridor.DentistManager.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.Zenridor.DentistManager.R;

import java.util.ArrayList;

import me.Zenridor.DentistManager.model.CouponPack;
import me.Zenridor.DentistManager.ui.BaseActivity;
import me.Zenridor.DentistManager.ui.adapter.CouponPackAdapter;

import unnamed.CouponPackSelectListener;

/**
 * Lists the coupon packs handed over in "packs"; a tapped row answers its index as
 * "selectedIndex".
 */
public class CouponPacksActivity extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_packs);
        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.activity_title_invite_coupon_packs);
        }

        ArrayList<CouponPack> packs = (ArrayList<CouponPack>) getIntent().getSerializableExtra("packs");
        CouponPackAdapter adapter = new CouponPackAdapter(this, packs);
        adapter.setOnItemClickListener(new CouponPackSelectListener(this));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
