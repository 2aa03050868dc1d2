/*
 * Holds the decoded QR code Bitmap in mutableQrBitmap, which GenerateQrImageCoroutine writes to.
 * qrBitmap and value expose that same LiveData read-only to observers.
 */
package app.account;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import app.base.BaseViewModel;

public final class QrCodeViewModel extends BaseViewModel {
    public final androidx.lifecycle.MutableLiveData<Bitmap> mutableQrBitmap = new androidx.lifecycle.MutableLiveData<>();
    public final LiveData<Bitmap> qrBitmap = this.mutableQrBitmap;
    public final LiveData<Bitmap> value = this.mutableQrBitmap;
}
