package listener;

import com.orange.domain.entity.esim.EsimPlanEntity;

/** Told which country the traveller picked in the destination list. */
public interface DestinationSelectListener {
    void onCountrySelected(EsimPlanEntity.Country country);
}
