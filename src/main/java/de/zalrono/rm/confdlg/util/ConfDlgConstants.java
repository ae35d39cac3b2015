package de.zalrono.rm.confdlg.util;

import de.zalrono.rm.confdlglibs.resources.icons.IConfDlgCompositeIconFactory;

import java.awt.Dimension;
import java.util.concurrent.Semaphore;

/**
 * Constants of the configuration dialog.
 */
public interface ConfDlgConstants {

    /**
     * key for additional page id in the page.properties.
     */
    String PAGE_ID = "page.id";

    /**
     * key for additional id of the icon in the page.properties.
     */
    String ICON_ID = "icon.id";

    /**
     * key for additional icon mappings in the page.properties.
     */
    String ICON_MAPPING_ID = "iconMappings";

    /**
     * Id for the {@link IIconHandler}.
     */
    String ICON_HANDLER_ID = "confdlg.icons";

    /**
     * id for the {@link ConfDlgButtonPanel}.
     */
    String BUTTON_PANEL_ID = "confdlg.buttonpanel";

    /**
     * key for DISPLAYNAME_DEFAULT_KEY in ConfDlgPageDescriptor.
     */
    String DISPLAYNAME_DEFAULT_KEY = "displayname.default.key";

    /**
     * key for DISPLAYNAME_CDD_KEY in ConfDlgPageDescriptor.
     */
    String DISPLAYNAME_CDD_KEY = "displayname.cdd.key";

    /**
     * key for DISPLAYNAME_PARAM_KEY in ConfDlgPageDescriptor.
     */
    String DISPLAYNAME_PARAM_KEY = "displayname.param.key";

    /**
     * Action id for the {@link AbstractAction} for the button to select a different session or profile.
     */
    String ACTION_SELECTION = "action.selection";

    /**
     * Action id for the {@link AbstractAction} for the button to copy the current configuration.
     */
    String ACTION_COPY = "action.copy";

    /**
     * Action id for the {@link AbstractAction} for the button to plop to the top of the page hierarchy.
     */
    String ACTION_GO_TOP = "action.go_top";

    /**
     * Action id for the {@link AbstractAction} for the button to move one page back in history.
     */
    String ACTION_HISTORY_BACKWARD = "action_history_backward";

    /**
     * Action id for the {@link AbstractAction} for the button to move one page forward in history.
     */
    String ACTION_HISTORY_FORWARD = "action_history_forward";

    /**
     * Icon id for the button icon to move one page back in history.
     */
    String ICON_HISTORY_BACKWARD = "history_arrowleft";

    /**
     * Icon id for the button icon to move one page forward in history.
     */
    String ICON_HISTORY_FORWARD = "history_arrowright";

    /**
     * id for the property list to set the name for a session or a profile.
     */
    String PROPERTY_DISPLAYNAME = "RM_INSTANCE_DISPLAYNAME";

    /**
     * Id of the page {@link ConfDlgPageDescriptor}s n configuration containing the connections settings.
     */
    String NETWORK_PAGE_ID = "network";

    /**
     * id of the root page in the dialogue.
     */
    String ROOT_PAGE_ID = "root.page";

    /**
     * id for the {@link ConfDlgOptions} object.
     */
    String OPTION_DATA_ID = "confdlg.options";

    /**
     * Id for the set of the tree definitions.
     */
    String TREE_DEFINITION_SET = "confdlg.treedefinitions";

    /**
     * Semaphor for the initialisation of the whole configuration dialog.
     */
    Semaphore CONFDLG_DATA_INITIALIZATION_SEMAPHORE = new Semaphore(1);

    /**
     * key for the property move window in resource bundle.
     */
    String MOVE_WINDOW_ICON_ID = "move_window";

    /**
     * key for destroying elements if value is set on true.
     */
    String PROP_KEY_VISIBLE = "PROP_KEY_VISIBLE";

    /**
     * key for top position of button panel.
     */
    String BUTTON_PANEL_POSITION_TOP = "top";

    /**
     * key for bottom position of button panel.
     */
    String BUTTON_PANEL_POSITION_BOTTOM = "bottom";

    /**
     * Main form of the confdlg (wrapper object).
     */
    String CONFDLG_MAIN_FORM = "confdlgMainForm";

    /**
     * Main bean of the confdlg for handling the history in a performant way.
     */
    String CONFDLG_HISTORY_MANAGER = "confdlg.historyManager";

    /**
     * Main factory of the confdlg for creating ParamSetDefinitions.
     */
    String CONFDLG_PSD_FACTORY = "confdlgParamSetDefinitionFactory";

    /**
     * Icon id of the closed lock modifier icon.
     */
    String ICON_ID_MOD_LOCKCLOSED = "mod_lockclosed";

    /**
     * Icon id of the profile button modifier icon.
     */
    String ICON_ID_MOD_PROFILE_BUTTON = "mod_profile_button";

    /**
     * Icon id of the closed lock icon.
     */
    String ICON_ID_LOCKCLOSED = "lockclosed";


    /**
     * Icon ids for the new, delete, edit and copy actions.
     */
    String ICON_ID_ACTION_NEW = "action_new";
    String ICON_ID_ACTION_DELETE = "action_delete";
    String ICON_ID_ACTION_EDIT = "action_edit";
    String ICON_ID_ACTION_COPY = "action_copy";

    /**
     * Icon ids shown for a variable in its inactive and active state.
     */
    String ICON_ID_VARIABLE_INACTIVE = "variable_inactive";
    String ICON_ID_VARIABLE_ACTIVE = "variable_active";

    /**
     * property event string for parameter change.
     */
    String PARAMETER_CHANGE_PROP_EVENT = "PARAMETER_CHANGE";

    /**
     * property event string for parameter activation.
     */
    String PARAMETER_ACTIVATION_CHANGE_PROP_EVENT = "PARAMETER_ACTIVATION_CHANGE";

    /**
     * property event string for parameter saved.
     */
    String PARAMETER_SAVED_PROP_EVENT = "PARAMETER_SAVED";


    /**
     * Default preferred width used for the "PPB" component.
     */
    int DEFAULT_PPB_PREF_WIDTH = 240;

    /**
     * Maximale Breite der LinkButton im Menue (in DLU).
     */
    int MAX_BUTTON_WIDTH = 110;

    /**
     * Maximale Breite der LinkButton im Menue nach Umstellung auf Liste (in DLU).
     */
    int MAX_BUTTON_WIDTH_LINKLIST = 80;

    /**
     * Minimale Breite der LinkButton im Menue (in DLU).
     */
    int MIN_BUTTON_WIDTH = 70;

    /**
     * Hoehe der Buttons im Menue (in DLU).
     */
    int BUTTON_HEIGHT = 75;

    /**
     * Standardgroesse fuer Bilder.
     */
    Dimension ICON_DIM_LARGE = IConfDlgCompositeIconFactory.ICON_DIM_LARGE;

    /**
     * Medium and small icon sizes are taken over from the icon factory, so both places always
     * agree.
     */
    Dimension ICON_DIM_MEDIUM = IConfDlgCompositeIconFactory.ICON_DIM_MEDIUM;

    Dimension ICON_DIM_SMALL = IConfDlgCompositeIconFactory.ICON_DIM_SMALL;

    /**
     * Icon within resource bundle.
     */
    String ICON_ID_ACTION_GO_UP = "action_go_up";

    /**
     * Icon within resource bundle.
     */
    String ICON_ID_ACTION_REFRESH = "action_refresh";

    /**
     * Fixed button width; equal to MIN_BUTTON_WIDTH.
     */
    int CONSTANT_BUTTON_WIDTH = 70;

    /**
     * Performance levels range from 0 to 2; the default of 1 lies inside that range.
     */
    int CONFDLG_MIN_PERFORMANCE_LEVEL = 0;

    int CONFDLG_MAX_PERFORMANCE_LEVEL = 2;

    int CONFDLG_DEFAULT_PERFORMANCE_LEVEL = 1;

    /**
     * Id of the handler that decides user permissions for pages.
     */
    String USER_PAGE_PERMISSION_HANDLER = "userPagePermissionHandler";

    /**
     * Same value as CONFDLG_PSD_FACTORY, so both names look up the same factory.
     */
    String CONFDLG_PARAMSET_DEFINITION_FACTORY = "confdlgParamSetDefinitionFactory";

    /**
     * Minimal width of the link panel.
     */
    int MINIMAL_LINK_PANEL_WIDTH = 120;
    
    /**
     * Icon ids for the screen rotation, identify, reset and add/remove screen actions.
     */
    String ICON_ID_ROTATION_INDICATOR = "rotationIndicator";
    String ICON_ID_IDENTIFY = "identify";
    String ICON_ID_RESET_ROW = "resetRow";
    String ICON_ID_RESET_BLOCK = "resetBlock";
    String ICON_ID_ROTATE_LEFT = "rotateLeft";
    String ICON_ID_ROTATE_RIGHT = "rotateRight";
    String ICON_ID_ADD_SCREEN = "addScreen";
    String ICON_ID_REMOVE_SCREEN = "removeScreen";
}
