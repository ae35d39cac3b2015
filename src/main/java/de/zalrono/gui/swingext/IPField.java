/*
 * Offers a compact input for a dotted four-part address: four three-column text fields separated
 * by "." labels. Each field has its own ByteDocument built with the range 0 to 255. set splits a
 * string into the four fields, get joins them back with dots, and a tooltip set on the panel is
 * copied to every field.
 */
package de.zalrono.gui.swingext;

import de.zalrono.gui.ByteDocument;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class IPField extends JPanel
{
    JTextField ip_1 = new ITTextField(true);
    JTextField ip_2 = new ITTextField(true);
    JTextField ip_3 = new ITTextField(true);
    JTextField ip_4 = new ITTextField(true);

    public IPField()
    {
        // Each field needs its own document instance, since a document holds that field's text.
        ip_1.setDocument(new ByteDocument(0, 255));
        ip_2.setDocument(new ByteDocument(0, 255));
        ip_3.setDocument(new ByteDocument(0, 255));
        ip_4.setDocument(new ByteDocument(0, 255));

        ip_1.setColumns(3);
        ip_2.setColumns(3);
        ip_3.setColumns(3);
        ip_4.setColumns(3);

        ip_1.setText(null);
        ip_2.setText(null);
        ip_3.setText(null);
        ip_4.setText(null);

        JLabel dot_1 = new JLabel(".");
        JLabel dot_2 = new JLabel(".");
        JLabel dot_3 = new JLabel(".");

        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        add(ip_1);
        add(dot_1);

        add(ip_2);
        add(dot_2);

        add(ip_3);
        add(dot_3);

        add(ip_4);

        // Caps the panel at its preferred size so a stretching parent layout cannot widen the four
        // small fields.
        setMaximumSize(getPreferredSize());
    }

    public void set(String ip)
    {
        // Any slot left null clears its field, and a null ip clears all four.
        String ipArray[] =
        {
            null, null, null, null
        };
        if (ip != null)
        {
            int length = ip.length();
            int count = 0;
            StringBuffer buff = new StringBuffer();
            for (int i = 0; i < length; ++i)
            {
                char ch = ip.charAt(i);
                // The first three dots close a part. A fourth dot fails count < 3, so it falls
                // through as a non-digit and rejects the whole string.
                if (ch == '.' && count < 3)
                {
                    ipArray[count] = buff.toString();
                    buff.delete(0, buff.length());
                    ++count;
                }
                else if (Character.isDigit(ch))
                {
                    buff.append(ch);
                }
                else
                {
                    // 10 marks a rejected string. For example, "1.2.3.4.5" or "a.b" ends up
                    // clearing all four fields.
                    count = 10;
                    break;
                }
            }

            if (count < 4)
            {
                ipArray[3] = buff.toString();
            }
            else
            {
                ipArray[0] = null;
                ipArray[1] = null;
                ipArray[2] = null;
                ipArray[3] = null;
            }
        }
        ip_1.setText(ipArray[0]);
        ip_2.setText(ipArray[1]);
        ip_3.setText(ipArray[2]);
        ip_4.setText(ipArray[3]);
    }

    public String get()
    {
        String i1 = ip_1.getText();
        String i2 = ip_2.getText();
        String i3 = ip_3.getText();
        String i4 = ip_4.getText();

        // Returns null if any field yields null. Otherwise the parts are joined as they are, so
        // empty fields give text such as "10..0.1".
        if ((i1 == null) || (i2 == null) || (i3 == null) || (i4 == null))
            return null;

        return i1 + "." + i2 + "." + i3 + "." + i4;
    }

    @Override
    public void setToolTipText(String text)
    {
        // Copied to each field because hovering over a field shows that field's own tooltip, not
        // the panel's.
        super.setToolTipText(text);
        this.ip_1.setToolTipText(text);
        this.ip_2.setToolTipText(text);
        this.ip_3.setToolTipText(text);
        this.ip_4.setToolTipText(text);
    }
}
