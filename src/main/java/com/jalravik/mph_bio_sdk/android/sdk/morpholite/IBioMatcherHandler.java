package com.jalravik.mph_bio_sdk.android.sdk.morpholite;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.async.BioMatcherAsyncCallbacks;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.DetectBiometricsOptions;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.IAuthenticationOptions;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.IBiometricCandidate;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.IBiometricReference;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.IIdentificationOptions;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.results.IAuthenticationResult;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.results.IIdentificationResult;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.IImage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Sync and Async modes for template(s) generation and comparison.
 */
public interface IBioMatcherHandler {

    /** <pre>
     * Detect good quality biometrics from images
     *
     * This method is blocking, you should call it from a background thread.
     *
     * @param options Additionnal parameters to pass to the detection
     * @param image2D the image to detect biometrics from
     * @return a list of IMorphoTemplates (can be face, finger, ...)
     * </pre>
     */
    @NotNull List<IMorphoTemplate> detectBiometric(
            @NotNull DetectBiometricsOptions options,
            @NotNull IImage image2D);

    /** <pre>
     * Detect good quality biometrics from images
     *
     * This method is is asynchronous.
     *
     * @param options Additionnal parameters to pass to the detection
     * @param image2D the image to detect biometrics from
     * @param asyncCallbacks receives the list of IMorphoTemplates (can be face, finger, ...)
     * </pre>
     */
    void detectBiometric(
            @NotNull DetectBiometricsOptions options,
            @NotNull IImage image2D,
            @NotNull BioMatcherAsyncCallbacks<List<IMorphoTemplate>> asyncCallbacks);


    /** <pre>
     * Identify which user matches the candidate template most closely between all given references.
     *
     * This method is blocking, you should call it from a background thread.
     *
     * @param options Additionnal parameters
     * @param candidate the candidate embedded templates
     * @param referencesList the user references embedded templates
     * @return a result containing the match result
     * </pre>
     */
    @NotNull
    IIdentificationResult identify(
            @Nullable IIdentificationOptions options,
            @NotNull IBiometricCandidate candidate,
            @NotNull List<IBiometricReference> referencesList);


    /** <pre>
     * Identify which user matches the candidate template most closely between all given references.
     *
     * This method is asynchronous.
     *
     * @param options Additionnal parameters
     * @param candidate the candidate embedded templates
     * @param referencesList the user references embedded templates
     * @param asyncCallbacks receives the match result
     * </pre>
     */
    void identify(
            @Nullable IIdentificationOptions options,
            @NotNull IBiometricCandidate candidate,
            @NotNull List<IBiometricReference> referencesList,
            @NotNull BioMatcherAsyncCallbacks<IIdentificationResult> asyncCallbacks);


    /** <pre>
     * Authenticate given user
     *
     * @param options Additionnal parameters
     * @param candidate a mandatory candidate biometricSet of type candidate.
     * @param reference a mandatory biometricSet of type reference.
     * </pre>
     */
    @NotNull
    IAuthenticationResult authenticate(
            @Nullable IAuthenticationOptions options,
            @NotNull IBiometricCandidate candidate,
            @NotNull IBiometricReference reference);


    /** <pre>
     * Authenticate given user
     *
     * This method is is asynchronous.
     *
     * @param options Additionnal parameters
     * @param candidate a mandatory candidate biometricSet of type candidate.
     * @param reference a mandatory biometricSet of type reference.
     * </pre>
     */
    void authenticate(
            @Nullable IAuthenticationOptions options,
            @NotNull IBiometricCandidate candidate,
            @NotNull IBiometricReference reference,
            @NotNull BioMatcherAsyncCallbacks<IAuthenticationResult> asyncCallbacks);


    /** <pre>
     * Call this method before clean up object to close connections and handlers cleanly.
     * </pre>
     */
    void destroy();

}
