/*
 * Shares app data through the system chooser along one path. shareMultipleFiles turns file names
 * in the activity's files directory into FileProvider content URIs. shareMultipleImages inserts
 * each bitmap into the device's image media store and collects the returned URIs. Both then call
 * shareMultiple, which sends one ACTION_SEND_MULTIPLE intent carrying the URIs as streams with
 * read and write URI grants. The Activity given at construction supplies the files directory and
 * the content resolver, and it launches the chooser.
 */
package com.dramevik.smartsdk.sample.commons.share;

import androidx.core.content.FileProvider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidDataShare implements DataShare {

    private final Activity activity;

    public AndroidDataShare(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public final Activity getActivity() {
        return activity;
    }

    @Override
    public void shareMultiple(List<? extends Uri> uris, String contentType) {
        Intrinsics.checkNotNullParameter(uris, "uris");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        // Copied into an ArrayList because putParcelableArrayListExtra accepts only an ArrayList.
        ArrayList imageUris = new ArrayList();
        imageUris.addAll(uris);

        // An empty URI list still opens the chooser, with no streams attached.
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND_MULTIPLE);
        share.setType(contentType);
        // The grants let the receiving app open content URIs, such as the FileProvider ones,
        // without holding its own permission for them.
        share.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        activity.startActivity(Intent.createChooser(share, "Share SampleApp data"));
    }

    @Override
    public void shareMultipleFiles(List<String> files, String contentType, String authority) {
        Intrinsics.checkNotNullParameter(files, "files");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(authority, "authority");
        // collectionSizeOrDefault returns the list's size here because files is a Collection; the
        // default of 10 applies only to non-collection iterables.
        List urisList = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
        Iterator iterator = files.iterator();

        while (iterator.hasNext()) {
            String fileName = (String) iterator.next();
            Context context = this.getActivity();
            // Names are resolved only against getFilesDir. The authority's FileProvider must
            // expose that directory, or getUriForFile throws IllegalArgumentException.
            File tempFile = new File(this.getActivity().getFilesDir(), fileName);
            Uri uri = FileProvider.getUriForFile(context, authority, tempFile);
            urisList.add(uri);
        }

        this.shareMultiple((List) urisList, contentType);
    }

    @Override
    public void shareMultipleImages(List<Bitmap> images) {
        Intrinsics.checkNotNullParameter(images, "images");
        List urisList = new ArrayList(CollectionsKt.collectionSizeOrDefault(images, 10));
        Iterator iterator = images.iterator();

        while (iterator.hasNext()) {
            Bitmap image = (Bitmap) iterator.next();
            String pathFile = MediaStore.Images.Media.insertImage(this.getActivity().getContentResolver(), image, "", "");
            // insertImage returns null when an insert fails. That bitmap is skipped, so fewer URIs
            // than images can be shared, possibly none.
            if (pathFile == null) {
                continue;
            }
            Intrinsics.checkNotNullExpressionValue(pathFile, "insertImage(\n           \u2026         \"\"\n            )");
            Uri uriImage = Uri.parse(pathFile);
            urisList.add(uriImage);
        }

        // Every image is shared under the JPG content type value, whatever each bitmap holds.
        this.shareMultiple((List) urisList, ContentType.JPG.getValue());
    }
}
