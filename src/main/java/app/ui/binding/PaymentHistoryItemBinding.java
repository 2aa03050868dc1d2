/*
 * Renders one payment history row from a payment record and an expanded flag. The row shows the
 * price with a currency symbol, the plan name, duration, purchase date and time, and transaction
 * reference. It also controls visibility of an expandable part and a details button that reports
 * the record to a callback. setVariable stores each input and sets its own bit in _pf (1 expanded,
 * 2 record, 4 callback), and invalidateAll sets 8. executeBindings clears the bits, adds derived
 * bits 16 to 128 that choose which record fields to read, then sets only the views whose inputs
 * changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.orange.domain.entity.payment.PaymentEntity;

import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

import app.ui2.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.ClickHandler;
import payment.PaymentCallback;

public class PaymentHistoryItemBinding extends PaymentHistoryBinding2 implements ClickHandler.ClickCallback {
    /**
     * Local references to inherited views, under the names used when setting text and visibility
     * below.
     */
    private final AppCompatButton detailsBtn;
    private final ConstraintLayout cpLayer;
    private final AppCompatTextView date;
    private final AppCompatTextView price;
    private final AppCompatTextView status;
    private final AppCompatTextView planDetail;
    private final AppCompatTextView refrence;

    public static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        // Indices 8 to 11 go to views that are only passed to the base class; indices 0 to 7 are
        // the views this class sets.
        VIEWS_BY_ID.put(com.orange.esimfortravelers.R.id.divider, 8 );
        VIEWS_BY_ID.put(com.orange.esimfortravelers.R.id.ivScan, 9 );
        VIEWS_BY_ID.put(com.orange.esimfortravelers.R.id.tvScan, 10 );
        VIEWS_BY_ID.put(com.orange.esimfortravelers.R.id.barrier, 11 );
    }

    public long _pf;

    public final View.OnClickListener clickListener;

    public PaymentHistoryItemBinding(final androidx.databinding.DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, VIEWS_BY_ID));
    }

    private PaymentHistoryItemBinding(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root,
                0,
                (Barrier) bindings[11],
                (AppCompatButton) bindings[7],
                (View) bindings[8],
                (AppCompatImageView) bindings[9],
                (ConstraintLayout) bindings[6],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[5]);
        this.detailsBtn = detailsButton;
        this.cpLayer = itemLayout;
        this.date = dateText;
        this.price = amountText;
        this.status = statusText;
        this.planDetail = dateLabel;
        this.refrence = referenceText;
        // With all bits set, pending work shows until the first pass; invalidateAll right after
        // narrows the value to 8.
        this._pf = -1L;

        detailsBtn.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        cpLayer.setTag(null);
        date.setTag(null);
        price.setTag(null);
        status.setTag(null);
        planDetail.setTag(null);
        refrence.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long _f;
        final Boolean expanded;
        final PaymentEntity.PaymentAndHistory pm;
        synchronized (this) {
            _f = this._pf;
            this._pf = 0;
        }

        // The inputs are read once into locals, so the whole pass works on one snapshot.
        expanded = this.isExpanded;
        pm = this.paymentDetails;

        boolean expandedValue = false;
        Double total = null;
        int expandedFlag = 0;
        Long purchaseTime = null;
        String transactionId = null;
        String operator = null;
        String offerName = null;
        PaymentEntity.SimOffer simOffer =null;
        String validity = null;
        String currency = null;
        String currency1 = null;
        String txtprice = null;
        String planName = null;
        String txtDuration = null;
        String txtReference = null;
        String txtPurchaseDate = null;

        // 11 = 1 | 2 | 8: the expanded flag, the record or a full invalidation changed, so the
        // price and plan name must be rebuilt.
        if ((11L & _f) != 0) {
            // A null flag counts as collapsed.
            if (expanded != null) {
                expandedValue = expanded;
            }

            if (null != pm) {
                total = pm.getTotal();
            }

            expandedFlag = expandedValue ? 1 : 0;

            // expanded items show the offer's name and currency, collapsed ones the operator and local currency
            if ((11L & _f) != 0) {
                // Expanded rows get bits 32 and 128 (offer name and offer currency); collapsed
                // rows get 16 and 64 (operator and local currency). Only the fields shown are read
                // below. For example, setVariable(14, true) gives _f = 1, which becomes 1 | 32 |
                // 128 = 161.
                if (expandedValue) {
                    _f |= 32L | 128L;
                } else {
                    _f |= 16L | 64L;
                }
            }
            // 10 = 2 | 8: only a new record or a full invalidation rebuilds the duration, date and
            // reference texts; toggling the expanded flag alone skips them.
            if ((10L & _f) != 0) {
                if (null != pm) {
                    simOffer = pm.getSimOffer();
                    purchaseTime = pm.getDate();
                    transactionId = pm.getId();
                }

                if (simOffer != null) {
                    validity = simOffer.getValidity();
                }

                // A null date unboxes to 0, which formats as the start of the Unix epoch.
                long time = ViewDataBinding.safeUnbox(purchaseTime);

                txtReference = refrence.getResources().getString(com.orange.esimfortravelers.R.string.history_format, refrence.getResources().getString(com.orange.esimfortravelers.R.string.title_transaction_number), transactionId);
                txtDuration = date.getResources().getString(com.orange.esimfortravelers.R.string.history_format, date.getResources().getString(com.orange.esimfortravelers.R.string.title_duration), validity);

                String dateString = "";
                try {
                    SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ROOT);
                    // The stored date is in seconds, while Date takes milliseconds, hence the
                    // factor of 1000; for example, 1000 seconds becomes 1,000,000 ms.
                    dateString = targetFormat.format(new Date(time * 1000L));
                } catch (Exception e) {
                    dateString = "";
                }

                String timeString = "";
                try {
                    // Uses a 12-hour clock with a lowercased marker, so 14:05 becomes "02.05 pm".
                    SimpleDateFormat targetFormat = new SimpleDateFormat("hh.mm a", Locale.ROOT);
                    timeString = targetFormat.format(new Date(time * 1000L));
                    timeString = timeString.toLowerCase(Locale.ROOT);
                } catch (Exception e) {
                    timeString = "";
                }

                String fmt = "";

                // Date and time are first joined through one string resource, then wrapped in the
                // labeled history format.
                fmt = status.getResources().getString(com.orange.esimfortravelers.R.string.top_up_summary_time_format, dateString, timeString);

                txtPurchaseDate = status.getResources().getString(com.orange.esimfortravelers.R.string.history_format, status.getResources().getString(com.orange.esimfortravelers.R.string.title_purchase_date), fmt);
            }
        }
        if ((16L & _f) != 0) {
            if (pm != null) {
                operator = pm.getOperator();
            }
        }

        // 160 = 32 | 128: the offer is read only when an expanded row needs its name or currency.
        if ((160L & _f) != 0) {
            if (pm != null) {
                simOffer = pm.getSimOffer();
            }

            if ((32L & _f) != 0) {
                if (simOffer != null) {
                    offerName = simOffer.getName();
                }
            }

            if ((128L & _f) != 0) {
                if (simOffer != null) {
                    currency = simOffer.getCurrency();
                }
            }
        }

        if ((64L & _f) != 0) {
            if (pm != null) {
                currency1 = pm.getLocalCurrency();
            }
        }

        if ((_f & 11L) != 0) {
            // expandedFlag picks the same field set whose bits were added above, so a collapsed
            // row shows the operator and the local currency.
            planName = expandedFlag != 0 ? offerName : operator;
            String q1 = expandedFlag != 0 ? currency : currency1;
            String currencySymbol = q1 != null ? q1 : "";
            try {
                // Replaces the currency code with its symbol for the default locale. When the
                // lookup throws, the raw code, or an empty string for null, stays.
                Currency cur = Currency.getInstance(q1);
                currencySymbol = cur.getSymbol();
            } catch (NullPointerException | IllegalArgumentException e) {
                // keep the raw code when it is missing or not a known currency
            }

            txtprice = price.getResources().getString(com.orange.esimfortravelers.R.string.history_format,
                    price.getResources().getString(com.orange.esimfortravelers.R.string.title_price),
                    price.getResources().getString(com.orange.esimfortravelers.R.string.currency_format, total,
                            currencySymbol));
        }

        // Only a full invalidation attaches the listener, because the listener object never
        // changes.
        if ((_f & 8L) != 0) {
            detailsBtn.setOnClickListener(clickListener);
        }

        // 9 = 1 | 8: visibility follows the expanded flag alone, so a new record leaves it as it
        // is.
        if ((_f & 9L) != 0) {
            ViewBindingAdapter.setVisible(cpLayer, expandedValue);
            ViewBindingAdapter.setVisible(date, expandedValue);
        }

        if ((_f & 10L) != 0) {
            TextViewBindingAdapter.setText(date, txtDuration);
            TextViewBindingAdapter.setText(status, txtPurchaseDate);
            TextViewBindingAdapter.setText(refrence, txtReference);
        }

        if ((_f & 11L) != 0) {
            TextViewBindingAdapter.setText(price, txtprice);
            TextViewBindingAdapter.setText(planDetail, planName);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this._pf != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this._pf = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change callback marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            this.isExpanded = (Boolean) variable;
            synchronized (this) {
                this._pf |= 1L;
            }
            notifyPropertyChanged(14);
            requestRebind();
        } else if (6 == variableId) {
            this.paymentDetails = (PaymentEntity.PaymentAndHistory) variable;
            synchronized (this) {
                this._pf |= 2L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else if (9 == variableId) {
            // No mask in executeBindings checks bit 4; onClick reads historyItem at click time
            // instead.
            this.historyItem = (PaymentCallback) variable;
            synchronized (this) {
                this._pf |= 4L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int id, View view) {
        boolean result = true;

        // This may be null; it is passed on unchanged whenever a callback is set.
        PaymentEntity.PaymentAndHistory paymentDetails = this.paymentDetails;

        result = null != this.historyItem;
        if (result) {
            this.historyItem.onItemClick(paymentDetails);
        }
    }
}
