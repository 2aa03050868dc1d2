/*
 * Stores biometric templates as rows behind a content-provider URI. Writes turn each template into
 * ContentValues, and reads rebuild a face, finger or unknown template from the cursor's columns.
 * Lookups build a SqlQuery through the nested QueryFactory (by template id, by user id, or by
 * modality, location and user) and pass it to one of two cursor loops. queryForSingleTemplate
 * throws when nothing matches, while queryForTemplates returns an empty list on any failure. The
 * public BiometricsData methods convert to and from templates through ConversionsKt, and the only
 * state they share is the URI and resolver set in the constructor.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import kotlin.io.CloseableKt;

import kotlin.collections.CollectionsKt;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;


import com.dramevik.capturesdk.BiometricsStore;
import com.dramevik.capturesdk.SqlQuery;
import com.dramevik.capturesdk.CaptureSdkHelpersKt;
import com.dramevik.smartsdk.experimental.api.biostore.BiometricsData;
import com.dramevik.smartsdk.experimental.api.biostore.ConversionsKt;
import com.jalravik.mph_bio_sdk.android.sdk.content_provider.helper.TemplateType;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.MorphoTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.TemplateSource;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.face.IMorphoFaceTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.face.MorphoFaceTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.face.MorphoFaceTemplateFormat;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.finger.IMorphoFingerTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.finger.MorphoFingerTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.finger.MorphoFingerTemplateFormat;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.UUID;


import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implementation of [BiometricsStore] using a content provider.
 */
@SuppressLint("LogNotTimber")
public final class BiometricsDataRepository implements BiometricsStore {
    private static final String TAG = "BiometricsDataRepository";
    /**
     * Table URI that every query, insert, update and delete targets; updateOldTemplate builds a
     * single row's URI by appending the template uuid to it.
     */
    private final Uri contentUri;
    private final ContentResolver resolver;
    /**
     * Shared stateless factory; each SqlQuery pairs a selection containing ? placeholders with an
     * argument array that is bound to them in the same order.
     */
    public static final QueryFactory Companion = new QueryFactory();
    public static final class QueryFactory {
        /**
         * Matches rows by the enum names and the user UUID string, in the same text form
         * addTemplate writes them, so the argument order must stay modality, location, user to
         * line up with the placeholders.
         */
        public final SqlQuery createModalityLocationUserQuery(BiometricModality modality, BiometricLocation location, UUID userId) {
            Intrinsics.checkNotNullParameter(modality, "modality");
            Intrinsics.checkNotNullParameter(location, "location");
            Intrinsics.checkNotNullParameter(userId, "userId");
            return new SqlQuery("biometric_modality = ? AND biometric_location = ? AND uuid_user = ?", new String[]{modality.name(), location.name(), userId.toString()});
        }

        public final SqlQuery createTemplateIdQuery(UUID templateId) {
            Intrinsics.checkNotNullParameter(templateId, "templateId");
            return new SqlQuery("uuid = ?", new String[]{templateId.toString()});
        }

        public final SqlQuery createUserIdQuery(UUID userId) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            return new SqlQuery("uuid_user = ?", new String[]{userId.toString()});
        }
    }

    /**
     * Rebuilds one template from the cursor's current row without moving the cursor. Enum columns
     * are parsed with valueOf, so a stored name that no longer matches a constant throws
     * IllegalArgumentException; the two id columns are parsed with UUID.fromString.
     */
    private final MorphoTemplate readTemplate(Cursor cursor) {
        TemplateType type = (TemplateType) CaptureSdkHelpersKt.readFromColumn(cursor, "type", TemplateType::valueOf);
        String format = CaptureSdkHelpersKt.readStringFromColumn(cursor, "format");
        BiometricLocation location = (BiometricLocation) CaptureSdkHelpersKt.readFromColumn(cursor, "biometric_location", BiometricLocation::valueOf);
        BiometricModality modality = (BiometricModality) CaptureSdkHelpersKt.readFromColumn(cursor, "biometric_modality", BiometricModality::valueOf);
        TemplateSource source = (TemplateSource) CaptureSdkHelpersKt.readFromColumn(cursor, "source", TemplateSource::valueOf);
        UUID userId = (UUID) CaptureSdkHelpersKt.readFromColumn(cursor, "uuid_user", UUID::fromString);
        UUID templateId = (UUID) CaptureSdkHelpersKt.readFromColumn(cursor, "uuid", UUID::fromString);
        Intrinsics.checkNotNullParameter(cursor, "$this$readBlobFromColumn");
        Object blobValue = CaptureSdkHelpersKt.readColumnOrThrow(cursor, "template", cursor::getBlob);
        Intrinsics.checkNotNullExpressionValue(blobValue, "ifIndexIsPresent(columnN\u2026x ->\n    getBlob(index)\n}");
        byte[] blob = (byte[]) blobValue;
        Intrinsics.checkNotNullExpressionValue(userId, "userId");
        Intrinsics.checkNotNullExpressionValue(templateId, "templateId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(format, "format");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(modality, "modality");
        Intrinsics.checkNotNullParameter(source, "templateSource");
        MorphoTemplate morphoTemplate = null;

        // Ordinal 0 builds a face template, 1 a finger template and 2 an unknown one, and any
        // other ordinal throws. Only the face and finger branches parse the format column, each
        // into its own format enum.
        int ordinal = type.ordinal();
        if (ordinal == 0) {
            MorphoFaceTemplate morphoFaceTemplate = MorphoFaceTemplate.empty();
            Intrinsics.checkNotNullExpressionValue(morphoFaceTemplate, "this");
            morphoFaceTemplate.setFormat(MorphoFaceTemplateFormat.valueOf(format));
            morphoTemplate = morphoFaceTemplate;
        } else if (ordinal != 1) {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            morphoTemplate = MorphoTemplate.unknown();
        } else {
            MorphoFingerTemplate morphoFingerTemplate = MorphoFingerTemplate.empty();
            Intrinsics.checkNotNullExpressionValue(morphoFingerTemplate, "this");
            morphoFingerTemplate.setFormat(MorphoFingerTemplateFormat.valueOf(format));
            morphoTemplate = morphoFingerTemplate;
        }
        Intrinsics.checkNotNullExpressionValue(morphoTemplate, "template");
        // Common fields are set after the type-specific branch, so every kind of template gets the
        // same location, modality, source, both ids and the raw blob buffer.
        morphoTemplate.setBiometricLocation(location);
        morphoTemplate.setBiometricModality(modality);
        morphoTemplate.setSource(source);
        morphoTemplate.setUuidUser(userId);
        morphoTemplate.setUuid(templateId);
        morphoTemplate.setBuffer(blob);
        return morphoTemplate;
    }

    /**
     * Looks up the template for one user at one modality and location. It throws
     * NoSuchElementException when none matches and returns the first row if several do.
     */
    public IMorphoTemplate getTemplate(UUID userId, BiometricModality biometricModality, BiometricLocation biometricLocation) {
        Intrinsics.checkNotNullParameter(userId, "user");
        Intrinsics.checkNotNullParameter(biometricModality, "biometricModality");
        Intrinsics.checkNotNullParameter(biometricLocation, "biometricLocation");
        return queryForSingleTemplate(Companion.createModalityLocationUserQuery(biometricModality, biometricLocation, userId));
    }

    @Override
    public List<BiometricsData> listBiometricsData(UUID userId, BiometricModality modality) {
        Intrinsics.checkNotNullParameter(userId, "user");
        Intrinsics.checkNotNullParameter(modality, "biometricModality");
        // Inline selection filters by modality and user across all locations. A failed query
        // yields an empty list rather than an error, because queryForTemplates catches exceptions.
        List<IMorphoTemplate> templates = queryForTemplates(new SqlQuery("biometric_modality = ? AND uuid_user = ?", new String[]{modality.name(), userId.toString()}));
        return (List) ConversionsKt.getToBiometricDataCollection().invoke(templates);
    }

    public BiometricsDataRepository(Uri contentUri, ContentResolver resolver) {
        Intrinsics.checkNotNullParameter(contentUri, "contentUri");
        Intrinsics.checkNotNullParameter(resolver, "resolver");

        this.contentUri = contentUri;
        this.resolver = resolver;
    }

    /**
     * Returns the name of the face or finger format enum. Face is checked first, so a template
     * implementing both interfaces reports its face format. Any other template gets an empty
     * string, which readTemplate does not parse for the unknown type.
     */
    private final String getFormat(IMorphoTemplate template) {
        Enum format;
        if (template instanceof IMorphoFaceTemplate) {
            format = ((IMorphoFaceTemplate) template).getFormat();
        } else if (!(template instanceof IMorphoFingerTemplate)) {
            return "";
        } else {
            format = ((IMorphoFingerTemplate) template).getFormat();
        }
        return format.name();
    }

    private final TemplateType getType(IMorphoTemplate template) {
        // Uses the same precedence as getFormat (face before finger, otherwise UNKNOWN); the
        // result is stored in the type column that readTemplate switches on by ordinal.
        return template instanceof IMorphoFaceTemplate ? TemplateType.FACE : template instanceof IMorphoFingerTemplate ? TemplateType.FINGER : TemplateType.UNKNOWN;
    }

    /**
     * Reads every matching row, then keeps the first. Errors from querying or parsing rows are
     * wrapped in a RuntimeException carrying the query text. The not-found NoSuchElementException
     * is thrown after the try block, so callers receive it unwrapped.
     */
    private final IMorphoTemplate queryForSingleTemplate(SqlQuery query) {
        MorphoTemplate morphoTemplate = null;
        try {
            Cursor cursor = CaptureSdkHelpersKt.queryCursor(resolver, contentUri, query);
            try {
                List<MorphoTemplate> all = new ArrayList<>();
                // A null cursor or an empty result skips the loop and leaves the list empty, which
                // ends in the NoSuchElementException below.
                if (cursor != null && cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        all.add(readTemplate(cursor));
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
                // closeFinally closes the cursor on the success path. In the catch it is called
                // with the original throwable, so a failure inside close does not replace that
                // error.
                CloseableKt.closeFinally(cursor, null);
                if (!all.isEmpty()) {
                    morphoTemplate = (MorphoTemplate) CollectionsKt.first(all);
                }
            } catch (Throwable th) {
                CloseableKt.closeFinally(cursor, th);
                throw th;
            }
        } catch (Exception e) {
            throw new RuntimeException("Error when getting single template for query : " + query, e);
        }
        if (morphoTemplate != null) {
            return morphoTemplate;
        }
        NoSuchElementException noSuchElementException = new NoSuchElementException("Template not found for query : " + query);
        throw noSuchElementException;
    }

    /**
     * Runs the same loop as queryForSingleTemplate but returns every row in cursor order. Any
     * Exception, including one raised while parsing a row, is caught at the outer level and
     * becomes an empty list, so callers cannot tell a failure from having no matches.
     */
    private final List<IMorphoTemplate> queryForTemplates(SqlQuery query) {
        List arrayList;
        try {
            Cursor cursor = CaptureSdkHelpersKt.queryCursor(resolver, contentUri, query);
            Throwable th = null;
            try {
                arrayList = new ArrayList();
                if (cursor != null && cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        arrayList.add(readTemplate(cursor));
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(cursor, e);
                    throw th2;
                }
            }
            CloseableKt.closeFinally(cursor, th);
            return arrayList;
        } catch (Exception e) {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Copies the uuid of the row matching the query onto the given template, which mutates the
     * caller's object. It then overwrites that row through updateTemplate and returns contentUri
     * with the uuid appended. If no row matches, it throws from queryForSingleTemplate before
     * anything is changed.
     */
    private final Uri updateOldTemplate(SqlQuery query, IMorphoTemplate template) {
        IMorphoTemplate foundTemplate = queryForSingleTemplate(query);
        template.setUuid(foundTemplate.getUuid());
        updateTemplate(template);
        Uri oldUri = Uri.withAppendedPath(contentUri, template.getUuid().toString());
        Intrinsics.checkNotNullExpressionValue(oldUri, "Uri.withAppendedPath(con\u2026Template.uuid.toString())");
        return oldUri;
    }

    /**
     * Rewrites only the template blob, the format and the source of the row with the template's
     * uuid. Ids, modality, location and type keep their stored values. Returns the number of rows
     * changed, which is zero if the uuid is absent.
     */
    private final int updateTemplate(IMorphoTemplate iMorphoTemplate) {
        SqlQuery templateQuery = Companion.createTemplateIdQuery(iMorphoTemplate.getUuid());
        ContentValues values = new ContentValues();
        byte[] buffer = iMorphoTemplate.getBuffer();
        values.put("template", buffer);
        values.put("format", getFormat(iMorphoTemplate));
        values.put("source", iMorphoTemplate.getSource().name());
        return CaptureSdkHelpersKt.updateRows(resolver, contentUri, values, templateQuery);
    }

    @Override
    public int updateBiometricsData(BiometricsData biometricsData) {
        Intrinsics.checkNotNullParameter(biometricsData, "data");
        IMorphoTemplate iMorphoTemplate = ConversionsKt.toTemplate(biometricsData);
        SqlQuery templateQuery = Companion.createTemplateIdQuery(iMorphoTemplate.getUuid());
        ContentValues values = new ContentValues();
        byte[] buffer = iMorphoTemplate.getBuffer();
        values.put("template", buffer);
        values.put("format", getFormat(iMorphoTemplate));
        values.put("source", iMorphoTemplate.getSource().name());
        return CaptureSdkHelpersKt.updateRows(resolver, contentUri, values, templateQuery);
    }

    @Override
    public Uri addBiometricsData(BiometricsData newData) {
        Intrinsics.checkNotNullParameter(newData, "newData");
        IMorphoTemplate newTemplate = ConversionsKt.toTemplate(newData);
        QueryFactory queryFactory = Companion;
        BiometricModality biometricModality = newTemplate.getBiometricModality();
        Intrinsics.checkNotNullExpressionValue(biometricModality, "newTemplate.biometricModality");
        BiometricLocation biometricLocation = newTemplate.getBiometricLocation();
        Intrinsics.checkNotNullExpressionValue(biometricLocation, "newTemplate.biometricLocation");
        UUID uuidUser = newTemplate.getUuidUser();
        Intrinsics.checkNotNullExpressionValue(uuidUser, "newTemplate.uuidUser");
        SqlQuery sqlQuery = queryFactory.createModalityLocationUserQuery(biometricModality, biometricLocation, uuidUser);
        if (CaptureSdkHelpersKt.exists(resolver, contentUri, sqlQuery)) {
            throw new com.dramevik.smartsdk.error.IllegalArgumentException("Biometrics data already exists for user: " + newData.getUserId());
        }
        return addTemplate(newTemplate);
    }

    /**
     * Writes all eight columns that readTemplate reads back, storing enums by name and UUIDs as
     * strings. It does no duplicate check itself; addBiometricsData does that before calling it. A
     * null URI from the provider's insert ends in a NullPointerException.
     */
    public final Uri addTemplate(IMorphoTemplate template) {
        Intrinsics.checkNotNullParameter(template, "template");
        ContentValues values = new ContentValues();
        values.put("uuid", template.getUuid().toString());
        values.put("uuid_user", template.getUuidUser().toString());
        values.put("biometric_location", template.getBiometricLocation().name());
        values.put("biometric_modality", template.getBiometricModality().name());
        values.put("template", template.getBuffer());
        values.put("source", template.getSource().name());
        values.put("type", getType(template).name());
        values.put("format", getFormat(template));
        Uri insert = resolver.insert(contentUri, values);
        Intrinsics.checkNotNull(insert);
        return insert;
    }

    @Override
    public void clear() {
        // A null selection and null arguments delete every row under the URI.
        resolver.delete(contentUri, null, null);
    }

    @Override
    public BiometricsData getBiometricData(UUID templateId) {
        Intrinsics.checkNotNullParameter(templateId, "templateId");
        return ConversionsKt.toBiometricData(queryForSingleTemplate(Companion.createTemplateIdQuery(templateId)));
    }

    @Override
    public List<BiometricsData> listBiometricsData(UUID userId) {
        Intrinsics.checkNotNullParameter(userId, "user");
        List<IMorphoTemplate> templates = queryForTemplates(Companion.createUserIdQuery(userId));
        return (List) ConversionsKt.getToBiometricDataCollection().invoke(templates);
    }

    @Override
    public void removeTemplate(UUID templateId) {
        Intrinsics.checkNotNullParameter(templateId, "templateId");
        SqlQuery templateIdQuery = Companion.createTemplateIdQuery(templateId);
        // A delete count of zero is treated as not found and raised as a NoSuchElementException.
        if (CaptureSdkHelpersKt.deleteRows(resolver, contentUri, templateIdQuery) == 0) {
            throw new NoSuchElementException("Template not found for this id: " + templateId);
        }
    }

    @Override
    public int removeTemplateByUserId(UUID userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        SqlQuery userIdQuery = Companion.createUserIdQuery(userId);
        // Returns the deleted row count; unlike removeTemplate, zero is not treated as an error.
        return CaptureSdkHelpersKt.deleteRows(resolver, contentUri, userIdQuery);
    }
}
