package com.dramevik.biometricsdkuiextensions.ui.screen.preparation

/**
 * \~english
 * Defines the visual settings for the preparation screen.
 *
 * @property backgroundColor The background color of the screen
 * @property colorProgressFill The fill color of progress indicators
 * @property colorProgressBackground The background color of progress bars
 * @property colorTextTitle The color of title text
 * @property colorTextDescription The color of description text
 * \~french
 * Définit les paramètres visuels de l'écran de préparation.
 *
 * @property backgroundColor La couleur de fond de l'écran
 * @property colorProgressFill La couleur de remplissage des indicateurs de progression
 * @property colorProgressBackground La couleur d'arrière-plan des barres de progression
 * @property colorTextTitle La couleur du texte du titre
 * @property colorTextDescription La couleur du texte de description
 */
public data class PreparationScreenSettings (
    public val backgroundColor : Int,
    public val colorProgressFill : Int,
    public val colorProgressBackground : Int,
    public val colorTextTitle: Int,
    public val colorTextDescription:Int,
){

    public companion object {
        /**
         * \~english
         * Default color for background of Screen.
         *
         * \~french
         * Couleur de fond par défaut.
         */
        @get:JvmName("getDEFAULT_COLOR_BACKGROUND\$ui_extensions_release")
        internal val DEFAULT_COLOR_BACKGROUND = "#FFFFFF"

        /**
         * \~english
         * Default color for progress bar.
         *
         * \~french
         * Couleur par défaut de la barre de progression..
         */
        @get:JvmName("getDEFAULT_COLOR_PROGRESS_FILL\$ui_extensions_release")
        internal val DEFAULT_COLOR_PROGRESS_FILL = "#430099"

        /**
         * \~english
         * Default color for background of the progress bar.
         *
         * \~french
         * Couleur par défaut de la graduation de la barre de progression.
         */
        @get:JvmName("getDEFAULT_COLOR_PROGRESS_BACKGROUND\$ui_extensions_release")
        internal val DEFAULT_COLOR_PROGRESS_BACKGROUND = "#33430099"

        /**
         * \~english
         * Default color of the title text.
         *
         * \~french
         * Couleur par défaut du texte du titre.
         */
        @get:JvmName("getDEFAULT_COLOR_TEXT_TITLE\$ui_extensions_release")
        internal val DEFAULT_COLOR_TEXT_TITLE = "#000000"

        /**
         * \~english
         * Default color of the description.
         *
         * \~french
         * Couleur par défaut de la description.
         */
        @get:JvmName("getDEFAULT_COLOR_TEXT_DESCRIPTION\$ui_extensions_release")
        internal val DEFAULT_COLOR_TEXT_DESCRIPTION = "#808080"
    }
}
