package app.account;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import viewmodel.BaseViewModel;

public final class QrCodeViewModel extends BaseViewModel {
    public final androidx.lifecycle.w_2<Bitmap> mutableQrBitmap = new androidx.lifecycle.w_2<>();
    public final LiveData<Bitmap> qrBitmap = this.mutableQrBitmap;
}
