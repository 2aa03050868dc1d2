/*
 * Holds the state and the mapping shared by the "more about" screens. It exposes list item
 * bindings for the adapters, entity data as read-only LiveData, and a one-shot redirect event.
 * Clicks on image carousel items reach onItemClick because the view model itself is bound as an
 * extra on those items. That call puts the item's redirect URL on the event. A static mapper turns
 * the domain entity into the UI model tree.
 */
package app.moreabout2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import com.orange.domain.entity.moreabout.MoreAboutEntity;
import com.orange.esimfortravelers.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.moreabout.MoreAboutRepository;
import payment.PaymentCallback;
import moreabout.MoreAboutModel;
import observe.SingleLiveEvent;
import app.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public final class MoreAboutViewModel extends BaseViewModel implements PaymentCallback {

    public MoreAboutModel content;

    /**
     * Supplied through the constructor and never replaced.
     */
    public final MoreAboutRepository moreAboutRepository;

    public final ItemBinding quesAnsAdapter;
    public final ItemBinding advantagesAdapter;
    public final ItemBinding carouselAdapter;
    public final ItemBinding imageCarouselAdapter;

    public final MutableLiveData<MoreAboutEntity> mutableEntity;
    public final LiveData<MoreAboutEntity> entity;
    public final SingleLiveEvent<String> redirectUrl;

    public MoreAboutViewModel(MoreAboutRepository moreAboutRepository) {
        super();
        this.moreAboutRepository = moreAboutRepository;
        // ItemBinding.of takes a binding variable id and a layout. Every row layout here binds its
        // item to variable 6.
        quesAnsAdapter = ItemBinding.of(6, R.layout.item_ques_ans);
        advantagesAdapter = ItemBinding.of(6, R.layout.item_esim_adavantages);
        carouselAdapter = ItemBinding.of(6, R.layout.item_carousel);
        ItemBinding imageCarousel = ItemBinding.of(6, R.layout.item_image_carousel);
        // Only image carousel rows get this view model as an extra. That lets their clicks call
        // back into onItemClick.
        imageCarousel.bindExtra(9, this);
        imageCarouselAdapter = imageCarousel;
        mutableEntity = new MutableLiveData<>();
        // The same object as mutableEntity, typed as read-only LiveData so observers cannot post
        // values.
        entity = mutableEntity;
        // A single-use event, so a redirect is delivered once and not replayed.
        redirectUrl = new SingleLiveEvent<>();
    }

    @Override
    public void onItemClick(Object item) {
        // Other item types are ignored, so no event is sent for them.
        if (item instanceof MoreAboutModel.Operator.Carousal3.Scroll) {
            String url = ((MoreAboutModel.Operator.Carousal3.Scroll) item).redirectionUrl;
            // A missing URL is sent as "" rather than null, so observers always get a non-null
            // string.
            redirectUrl.setValue(url == null ? "" : url);
        }
    }

    /**
     * Every nested getter result is used without a null check. The esim, topup and orange
     * sections, the third carousel and all three lists must therefore be present, or this throws
     * NullPointerException. The view model argument is used only for toCarouselItem.
     */
    public static final MoreAboutModel toUiModel(MoreAboutViewModel viewModel, MoreAboutEntity entity) {
        MoreAboutEntity.Esim esim = entity.getEsim();
        String esimHeader = esim.getHeader();
        String esimDesc = esim.getDesc();
        List<String> advantages = esim.getAdvantages();
        // The constructor takes its arguments in a different order from the getters: advantages,
        // description, header.
        MoreAboutModel.Esim esimModel = new MoreAboutModel.Esim(advantages, esimDesc, esimHeader);

        MoreAboutEntity.TopUp topup = entity.getTopup();
        String topUpHeader = topup.getHeader();
        String topUpDesc = topup.getDesc();
        // Takes description before header.
        MoreAboutModel.TopUp topUpModel = new MoreAboutModel.TopUp(topUpDesc, topUpHeader);

        MoreAboutEntity.Orange orange = entity.getOrange();
        String desc1 = orange.getDesc1();
        String desc2 = orange.getDesc2();
        String heading1 = orange.getHeading1();
        String heading2 = orange.getHeading2();

        List<MoreAboutEntity.Orange.Carousel> craousal1 = orange.getCraousal1();
        // collectionSizeOrDefault gives a List's own size, so with 4 entries the list starts with
        // room for exactly 4. The value 10 is used only for iterables that are not collections.
        ArrayList<MoreAboutModel.Operator.Carousal> carousels1 =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(craousal1, 10));
        for (MoreAboutEntity.Orange.Carousel carousel : craousal1) {
            carousels1.add(viewModel.toCarouselItem(carousel));
        }

        List<MoreAboutEntity.Orange.Carousel> craousal2 = orange.getCraousal2();
        ArrayList<MoreAboutModel.Operator.Carousal> carousels2 =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(craousal2, 10));
        for (MoreAboutEntity.Orange.Carousel carousel : craousal2) {
            carousels2.add(viewModel.toCarouselItem(carousel));
        }

        MoreAboutEntity.Orange.Carousal3 craousal3 = orange.getCraousal3();
        String heading = craousal3.getHeading();
        String desc3 = craousal3.getDesc();
        List<MoreAboutEntity.Orange.Carousal3.Scroll> scroll = craousal3.getScroll();
        ArrayList<MoreAboutModel.Operator.Carousal3.Scroll> scrollItems =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scroll, 10));
        for (MoreAboutEntity.Orange.Carousal3.Scroll item : scroll) {
            // Each scroll item is copied field by field, keeping its redirection URL, which
            // onItemClick later sends out.
            scrollItems.add(new MoreAboutModel.Operator.Carousal3.Scroll(
                    item.getDesc(),
                    item.getImageUrl(),
                    item.getRedirectionUrl()
            ));
        }
        MoreAboutModel.Operator.Carousal3 carousal3Model =
                new MoreAboutModel.Operator.Carousal3(desc3, heading, scrollItems);

        // Both carousel lists keep the entity's order, one model per entry.
        MoreAboutModel.Operator orangeModel = new MoreAboutModel.Operator(
                carousels1,
                carousels2,
                carousal3Model,
                desc1,
                desc2,
                heading1,
                heading2
        );
        return new MoreAboutModel(topUpModel, esimModel, orangeModel);
    }

    public final MoreAboutModel.Operator.Carousal toCarouselItem(MoreAboutEntity.Orange.Carousel carousel) {
        String name = carousel.getName();
        String desc = carousel.getDesc();
        String title = carousel.getTitle();
        String textSize = carousel.getTextSize();
        // Takes description, then text size, name and title, so the order does not match the
        // getter calls above.
        return new MoreAboutModel.Operator.Carousal(desc, textSize, name, title);
    }
}
