package payment;

/** A tap on an item of a list (a purchase, a carousel picture) that the list's view model handles. */
public interface PaymentCallback {
    /**
     * The item arrives untyped, so the handler must know its list's element type.
     */
    void onItemClick(Object item);
}
