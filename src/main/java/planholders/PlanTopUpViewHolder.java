/*
 * Gives a plan or top-up list two kinds of row under one abstract holder type. PlanHolder keeps a
 * CoordinatorLayoutBinding and HeaderHolder a PlanHeaderBinding, and each passes its binding's
 * root up as the row view. Because the constructor is private, only nested classes can extend this
 * type.
 */
package planholders;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CoordinatorLayoutBinding;
import app.ui.binding.PlanHeaderBinding;

/** The rows of a plan or top-up list: a plan, or a section's header. */
public abstract class PlanTopUpViewHolder extends RecyclerView.ViewHolder {
    private PlanTopUpViewHolder(android.view.View itemView) {
        super(itemView);
    }

    public static final class PlanHolder extends PlanTopUpViewHolder {
        public final CoordinatorLayoutBinding binding;

        public PlanHolder(CoordinatorLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class HeaderHolder extends PlanTopUpViewHolder {
        public final PlanHeaderBinding binding;

        public HeaderHolder(PlanHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
