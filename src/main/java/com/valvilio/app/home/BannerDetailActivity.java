/*
 * Shows one banner's image, title and subtitle, looked up by the bannerId extra. A missing or
 * blank id fills the screen at once with the bundled banner drawable and fixed text. Otherwise the
 * courseBanners document is read once from Firestore and mapped to a Banner, and the views are
 * filled when that read succeeds.
 */
package com.valvilio.app.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.firebase.firestore.DocumentSnapshot;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Banner;

public class BannerDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_detail);
        setupToolbar(R.id.toolbar, getString(R.string.banner_detail_title), true);

        ImageView image = findViewById(R.id.image_banner);
        TextView title = findViewById(R.id.text_banner_title);
        TextView subtitle = findViewById(R.id.text_banner_subtitle);

        String bannerId = getIntent().getStringExtra("bannerId");
        // trim() makes an id of only spaces count as missing, so no lookup is made for it.
        if (bannerId == null || bannerId.trim().isEmpty()) {
            if (image != null) {
                image.setImageResource(R.drawable.binner_home);
            }
            if (title != null) {
                title.setText("Banner");
            }
            if (subtitle != null) {
                subtitle.setText("");
            }
            return;
        }

        FirebaseManager.firestore()
                .collection("courseBanners")
                .document(bannerId)
                .get()
                .addOnSuccessListener((DocumentSnapshot snapshot) -> {
                    Banner banner = snapshot.toObject(Banner.class);
                    // A document that does not exist maps to null, and the views then keep their
                    // layout text.
                    if (banner == null) {
                        return;
                    }
                    if (title != null) {
                        title.setText(banner.title == null ? "Banner" : banner.title);
                    }
                    if (subtitle != null) {
                        subtitle.setText(banner.subtitle == null ? "" : banner.subtitle);
                    }
                    // thumbnailUrl wins whenever it is non-null, even when it is empty. An empty
                    // thumbnailUrl with a valid mediaUrl still ends in the bundled drawable,
                    // because the blank check below runs only on the chosen value.
                    String imageUrl = banner.thumbnailUrl != null ? banner.thumbnailUrl : banner.mediaUrl;
                    if (image != null) {
                        if (imageUrl == null || imageUrl.trim().isEmpty()) {
                            image.setImageResource(R.drawable.binner_home);
                        } else {
                            Glide.with(this)
                                    .load(imageUrl)
                                    .placeholder(R.drawable.binner_home)
                                    .error(R.drawable.binner_home)
                                    .into(image);
                        }
                    }
                })
                .addOnFailureListener(e -> {
                    // On a failed read only the image is reset. The title and subtitle are left as
                    // the layout set them.
                    if (image != null) {
                        image.setImageResource(R.drawable.binner_home);
                    }
                });
    }
}
