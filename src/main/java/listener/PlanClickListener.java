package listener;

import com.orange.domain.entity.common.PlanAndTopUpEntity;

/** Told which plan or top-up was tapped in a list. */
public interface PlanClickListener {
    /**
     * Receives the tapped entry; plans and top-ups both arrive through this one method.
     */
    void onPlanSelected(PlanAndTopUpEntity.PlanAndTopUp planAndTopUp);
}
