package com.dramevik.biometricsdkuiextensions.ui.scene.view

import android.graphics.RectF
import android.view.View
import com.dramevik.biometricsdkuiextensions.settings.SceneSettings
import com.dramevik.biometricsdkuiextensions.settings.face.ResultSettings
import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.TargetSettings
import com.dramevik.biometricsdkuiextensions.ui.scene.drawing.DrawingArea
import com.dramevik.biometricsdkuiextensions.ui.scene.overlay.FeedbackScale
import com.dramevik.biometricsdkuiextensions.ui.scene.pointer.PointerView
import com.dramevik.biometricsdkuiextensions.ui.scene.target.TargetView

/**
 * \~english Interface allowing the creation of a complete scene including various views.
 * \~french Interface permettant la création d'une scène complète incluant la superposition de plusieurs vues.
 */
public interface Scene {
    /**
     * \~english
     * Root view allowing to retrieve information about the scene.
     * -  width and height of container.
     * -  scene padding.
     * \~french
     * Vue racine permettant de retrouver des informations sur la scène.
     * -  largeur et hauteur du conteneur.
     * -  padding de la scène.
     * @return \~english The root view. \~french La vue racine.
     */
    public fun retrieveRootView(): View

    /**
     * \~english
     * Size of the scene.
     * -  The `Pair` holds `width` and `height` of container.
     * \~french
     * Taille de la scène.
     * - le `Pair` indique `width` and `height` du conteneur.
     *
     * @return \~english The scene size. \~french La taille de la scène.
     */
    public fun getSceneSize(): Pair<Int, Int>

    /**
     * \~english
     * Allows retrieving the drawing area of the layout.
     * \~french
     * Permet de récupérer la zone de dessin d'du layout.
     *
     * @return \~english The drawing view. \~french La vue de dessin .
     */
    public fun retrieveDrawingView(): DrawingArea

    /**
     * \~english
     * @return The coverage view.
     * \~french
     * @return La vue de couverture.
     */
    public fun retrieveCoveringView(): View

    /**
     * \~english
     * @return The pointer view.
     * \~french
     * @return La vue du pointeur.
     */
    public fun retrievePointerView(): PointerView

    /**
     * \~english
     * @return The target views.
     * \~french
     * @return Les vues des cibles.
     */
    public fun retrieveTargetViews(): List<TargetView>

    /**
     * \~english
     * Updates the overlay's rectangle.
     * \~french
     * Met à jour le rectangle de la cible.
     *
     *
     *\~english
     * @param rect the overlay's rectangle.
     * <table>
     *     <tr>
     *         <td> - Left of the rectangle.</td>
     *         <td> - The left value must be between `-1.0` and `1.0` (authorize the display out of the drawing view).</td>
     *     </tr>
     *     <tr>
     *         <td> - Top of the rectangle.</td>
     *         <td> - The top value must be between `-1.0` and `1.0` (authorize the display out of the drawing view).</td>
     *     </tr>
     *     <tr>
     *         <td> - Right of the rectangle.</td>
     *         <td> - The right value must be between `left` and `1.0` (authorize the display out of the drawing view).</td>
     *     </tr>
     *     <tr>
     *         <td> - Bottom of the rectangle.</td>
     *         <td> - The bottom value must be between `top` and `1.0` (authorize the display out of the drawing view).</td>
     *     </tr>
     * </table>
     *\~french
     * @param rect le rectangle de la cible.
     * <table>
     *     <tr>
     *         <td> - bord gauche du rectangle.</td>
     *         <td> - la voleur gauche doit être entre `-1.0` et `1.0` (autorise donc l'affichage hors de la zone de dessin).</td>
     *     </tr>
     *     <tr>
     *         <td> - bord haut du rectangle.</td>
     *         <td> - la voleur haute doit être entre `-1.0` et `1.0` (autorise donc l'affichage hors de la zone de dessin).</td>
     *     </tr>
     *     <tr>
     *         <td> - bord droit du rectangle.</td>
     *         <td> - la voleur droite doit être entre `left` et `1.0` (autorise donc l'affichage hors de la zone de dessin).</td>
     *     </tr>
     *     <tr>
     *         <td> - bord bas du rectangle.</td>
     *         <td> - la voleur basse doit être entre `top` et `1.0` (autorise donc l'affichage hors de la zone de dessin).</td>
     *     </tr>
     * </table>
     */
    public fun updateOvalOverlay(rect: RectF)

    /**
     * \~english
     * Resets the overlay.
     * \~french
     * Réinitialise la superposition.
     */
    public fun resetOvalOverlay()

    /**
     * \~english
     * Resizes the face oval according to the given feedback scale.
     * \~french
     * Redimensionne l'ovale du visage selon l'échelle donnée.
     */
    public fun resizeFaceOval(scale: FeedbackScale)

    /**
     * \~english
     * Reset the scene.
     * \~french
     * Réinitialise la scène.
     */
    public fun reset()

    /**
     * \~english
     * Show the preparation view.
     * \~french
     * Afficher la vue de la préparation.
     */
    public fun showPreparationView()

    /**
     * \~english
     * Hide the preparation view.
     * \~french
     * Cacher la vue de la préparation.
     */
    public fun hidePreparationView()

    /**
     * \~english
     * Show the coverage overlay.
     * \~french
     * Affiche la couche de couverture.
     */
    public fun showOverlay()

    /**
     * \~english
     * Hide the coverage overlay.
     * \~french
     * Masque la couche de couverture.
     */
    public fun hideOverlay()

    /**
     * \~english
     * Show the passive video layout.
     * \~french
     * Afficher la mise en page vidéo passive.
     */
    public fun showPassiveVideoLayout()

    /**
     * \~english
     * Show the no tapping feedback.
     * \~french
     * Afficher le retour d'information no tapping.
     */
    public fun showNoTappingFeedback()

    /**
     * \~english
     * Hide the no tapping feedback.
     * \~french
     * Supprimer le retour d'information no tapping.
     */
    public fun hideNoTappingFeedback()

    /**
     * \~english
     * Set the listener for the tapping events.
     * @param listener: Function: () -> kotlin.Unit
     * The listener to be triggered when the user clicks on the scene.
     * \~french
     * Définir l'écouteur pour les événements de contact.
     * @param listener: Function: () -> kotlin.Unit
     * The listener to be triggered when the user clicks on the scene.
     */
    public fun setNoTappingListener(listener: () -> Unit)

    /**
     * \~english
     * Update the overlay progress bar.
     * @param progress: Float
     * The progress value to be set on the overlay progress bar.
     * \~french
     * Mettre à jour la barre de progression de la couche.
     * @param progress: Float
     * The progress value to be set on the overlay progress bar.
     */
    public fun updateOverlayProgressBar(progress: Float)

    /**
     * \~english
     * Show the device vertical tilt feedback.
     * \~french
     * Afficher le retour de l'inclinaison verticale de l'appareil.
     */
    public fun showDeviceVerticalTiltFeedback()

    /**
     * \~english
     * Hide the device vertical tilt feedback.
     * \~french
     * Masque le retour d'information sur l'inclinaison verticale de l'appareil.
     */
    public fun hideDeviceVerticalTiltFeedback()

    /**
     * \~english
     * Show the result icon.
     * @param id: Int
     * The resource ID of the result icon.
     * @param color: Int
     * The color of the result icon.
     * @param onFinish: Function: () -> kotlin.Unit
     * Callback passed along with the result icon.
     * \~french
     * Afficher l'icône du résultat.
     * @param id: Int
     * The resource ID of the result icon.
     * @param color: Int
     * The color of the result icon.
     * @param onFinish: Function: () -> kotlin.Unit
     * Callback passed along with the result icon.
     */
    public fun showResultIcon(id: Int, color: Int, onFinish: () -> Unit)

    /**
     * \~english
     * Hide the result icon.
     * \~french
     * Cacher l'icône du résultat.
     */
    public fun hideResultIcon()

    /**
     * \~english
     * Show the feedback message.
     * @param message: String
     * The feedback message to be displayed.
     * \~french
     * Afficher un message de retour d'information.
     * @param message: String
     * The feedback message to be displayed.
     */
    public fun showFeedback(message: String)

    /**
     * \~english
     * Hide the feedback message.
     * \~french
     * Cacher le message de retour d'information.
     */
    public fun hideFeedback()

    /**
     * \~english
     * Prepare the scene.
     * @param settings: SceneSettings
     * The settings to be applied to the scene.
     * @param timeRemaining: Int
     * Remaining time in the scene.
     * \~french
     * Préparer la scène.
     * @param settings: SceneSettings
     * The settings to be applied to the scene.
     * @param timeRemaining: Int
     * Remaining time in the scene.
     */
    public fun prepareScene(settings: SceneSettings, timeRemaining: Int = 0)

    /**
     * \~english
     * Stop the scene.
     * \~french
     * Arrêter la scène.
     */
    public fun stop()

    /**
     * \~english
     * Release the scene.
     * \~french
     * Libérer la scène.
     */
    public fun release()

    /**
     * \~english
     * Apply the given settings to the scene.
     * @param settings: SceneSettings
     * The settings to be applied.
     * \~french
     * Appliquer les paramètres donnés à la scène.
     * @param settings: SceneSettings
     * The settings to be applied.
     */
    public fun applySettings(settings: SceneSettings)

    /**
     * \~english
     * Show the capture delay.
     * \~french
     * Afficher le délai de capture.
     */
    public fun showCaptureDelay(seconds: Long, message: Int)

    /**
     * \~english
     * Hide the capture delay.
     * \~french
     * Masquer le délai de capture.
     */
    public fun hideCaptureDelay()

    /**
     * \~english
     * Set the number of targets in the scene.
     * @param numberOfTargets: Int
     * The number of targets to be set in the scene.
     * @param targetViewSettings: TargetSettings
     * The settings for the target view.
     * @param resultViewSettings: ResultSettings
     * The settings for the result view.
     * \~french
     * Définir le nombre de cibles dans la scène.
     * @param numberOfTargets: Int
     * The number of targets to be set in the scene.
     * @param targetViewSettings: TargetSettings
     * The settings for the target view.
     * @param resultViewSettings: ResultSettings
     * The settings for the result view.
     */
    public fun setTargetCount(
        numberOfTargets: Int,
        targetViewSettings: TargetSettings,
        resultViewSettings: ResultSettings
    )
}
