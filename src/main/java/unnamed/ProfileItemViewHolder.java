/*
 * Shows a profile row with the item's name and forwards taps on the row and on the logout button
 * to the two callbacks given at construction. The binding is looked up once from the item view and
 * reused for every bind call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.view.View;

public final class ProfileItemViewHolder extends BaseProductListViewHolder {
    public final Function0<Unit> onProfileClickListener;
    public final Function0<Unit> onLogOutListener;
    public final ProfileContainerBinding binding;

    public ProfileItemViewHolder(View itemView,
                                 Function0<Unit> onProfileClickListener,
                                 Function0<Unit> onLogOutListener) {
        super(itemView);

        this.onProfileClickListener = onProfileClickListener;
        this.onLogOutListener = onLogOutListener;
        ProfileContainerBinding binding = ProfileContainerBinding.bind(itemView);
        this.binding = binding;
    }

    @Override
    public void bind(ProductListData productListData, boolean isSelected, boolean isEnabled) {
        ProfileContainerBinding binding = this.binding;
        binding.nameText.setText(productListData.getName());

        // Listeners are set again on each bind, replacing earlier ones; they ignore
        // productListData, so every bound item triggers the same callbacks.
        binding.container.setOnClickListener(view -> {
            onProfileClickListener.invoke();
        });

        binding.logoutButton.setOnClickListener(view -> {
            onLogOutListener.invoke();
        });
    }
}
