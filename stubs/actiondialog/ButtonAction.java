// Stand-in for the styled-dialog library's button kind: which button of an ActionDialog was pressed.
package actiondialog;

public enum ButtonAction {
    POSITIVE, NEGATIVE
}
