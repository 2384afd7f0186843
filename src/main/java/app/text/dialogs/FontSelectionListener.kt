package app.text.dialogs

/** Holder that a font selection dialog keeps for its choice. */
interface FontSelectionListener
