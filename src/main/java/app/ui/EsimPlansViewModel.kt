/*
 * Holds the eSIM plans screen state. It keeps live data for the plan list and eSIM support, and
 * one-shot events for refresh, buy and top-up. It also keeps bindable fields and lists for the
 * selected plan info, the country and the question-and-answer steps. Construction fills itemList
 * with plan steps and records whether the device's eSIM manager is enabled.
 */
package app.ui

import android.content.Context
import android.telephony.euicc.EuiccManager
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import plan.PlanInfo
import app.usecase.esim.EsimUseCase
import com.orange.domain.entity.common.PlanAndTopUpEntity
import com.orange.domain.entity.esim.EsimPlanEntity
import com.orange.esimfortravelers.EsimApplication
import com.orange.esimfortravelers.R
import moreabout.PlanSteps
import observe.SingleLiveEvent
import app.ui2.AppContextHolder
import app.ui2.PlanStepsBuilder
import app.ui2.StringResolver
import me.tatarka.bindingcollectionadapter2.ItemBinding

class EsimPlansViewModel
constructor(
    val colorProvider: AppContextHolder, val stringResolver: StringResolver,
    val esimUseCase: EsimUseCase
) : BaseViewModel() {

    val plans = MutableLiveData<List<PlanAndTopUpEntity>>()
    @JvmField val refreshEvent = SingleLiveEvent<Void>()
    @JvmField val buyEvent = SingleLiveEvent<Void>()
    @JvmField val topUpEvent = SingleLiveEvent<Void>()

    @JvmField val stateLiveData = ObservableField<PlanInfo>()

    val selectedCountry = ObservableField<EsimPlanEntity.Country>()

    @JvmField val itemsData = ObservableArrayList<PlanSteps>()

    // Binds each PlanSteps to item_ques_ans through binding variable id 6, which must match a
    // variable declared in that layout.
    @JvmField val layoutAdapter = ItemBinding.of<PlanSteps>(6, R.layout.item_ques_ans)
    val itemList = arrayListOf<PlanSteps>()
    val isEsimEnabled = MutableLiveData(false)
    // Starts as an empty list until plans are assigned.
    var cachedPlans: List<PlanAndTopUpEntity> = ArrayList()

    init {
        // Fills itemList; itemsData is not touched here.
        PlanStepsBuilder.INSTANCE.buildPlanSteps(itemList, stringResolver, "")
        // The cast requires the system to return an EuiccManager; a null result makes it throw.
        val esimManager: EuiccManager =
            EsimApplication.getAppContext().getSystemService(Context.EUICC_SERVICE) as EuiccManager
        // Read once at construction, so later changes in eSIM availability are not reflected in
        // this value.
        isEsimEnabled.value = esimManager.isEnabled
    }


}
