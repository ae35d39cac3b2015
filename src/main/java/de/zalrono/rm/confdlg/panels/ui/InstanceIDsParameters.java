package de.zalrono.rm.confdlg.panels.ui;

import java.util.Vector;

/**
 * This class holds instance IDs and commands associated to these instance IDs.
 */
public class InstanceIDsParameters {
    /**
     * Raw Vector, so callers receive the same instance that addInstParam fills; elements are
     * expected to be OneInstanceIDCommandParameters.
     */
    private Vector instanceIDParameters = new Vector(); // Vector of OneInstanceIDCommandParameters elements


    /**
     * This method adds an instanceID, display name and the associated commands to the data structure
     * @param instParam the argument is a OneInstanceIDCommandParameters object that holds info for an instanceID
     */
    public void addInstParam(OneInstanceIDCommandParameters instParam) {
        // No duplicate check: the same display name may be added twice, and getIndexOf then finds
        // only the first.
        instanceIDParameters.add(instParam);
    }


    /**
     * Returns the vector of OneInstanceIDCommandParameters objects
     */
    public Vector<OneInstanceIDCommandParameters> getInstIDParams() {
        // Returns the live Vector rather than a copy, so changes made by the caller alter this
        // object.
        return instanceIDParameters;
    }


    /**
     * Return number of commands (also number of display names and number of instance IDs).
     */
    public int numberCommands() {
        return instanceIDParameters.size();
    }


    /**
     * Returns the index of the OneInstanceIDCommandParameters object whose display name equals the argument.
     * If no such display name is found, -1 is returned.
     */
    public int getIndexOf(String displayname) {
        int index = -1;

        // Linear scan in insertion order; an empty list returns -1 without entering the loop.
        for (int i = 0; i < numberCommands(); i++) {
            // A null display name on a stored element throws NullPointerException here; a null
            // argument simply never matches.
            if (((OneInstanceIDCommandParameters) instanceIDParameters.get(i)).getDisplayname().equals(displayname)) {
                index = i;
                break;
            }
        }
        return index;
    }


    /**
     * Instances of this strucutre hold a display name, an instance ID and an array of commands.
     */
    public static class OneInstanceIDCommandParameters {
        String displayname;
        int instanceID;
        String[] commands;

        public OneInstanceIDCommandParameters(String displayname, int instanceID, String[] commands) {
            this.displayname = displayname;
            this.instanceID = instanceID;
            this.commands = commands;
        }

        public String getDisplayname() {
            return displayname;
        }

        public int getInstanceID() {
            return instanceID;
        }

        public String[] getCommands() {
            return commands;
        }
    }
}
