/*
 * Lists the signed-in user's purchases, newest first, using PurchasesViewModel, which loads them
 * once per call instead of listening for changes. Each list the LiveData emits replaces the
 * adapter's contents through submitList. With no signed-in user nothing is observed and the list
 * stays empty. The query runs again whenever onCreate runs, such as after a configuration change.
 */
package com.valvilio.app.payments;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.adapters.PurchaseAdapter;
import com.valvilio.app.firebase.FirebaseManager;

public class PurchasesActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchases);
        setupToolbar(R.id.toolbar, "My Purchases", true);

        RecyclerView list = findViewById(R.id.recycler_purchases);
        PurchaseAdapter adapter = new PurchaseAdapter();
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        String uid = FirebaseManager.auth().getUid();
        if (uid != null) {
            PurchasesViewModel vm = new ViewModelProvider(this).get(PurchasesViewModel.class);
            vm.purchases(uid).observe(this, adapter::submitList);
        }
    }
}
