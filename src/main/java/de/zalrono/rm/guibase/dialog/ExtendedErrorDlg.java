/*
 * Error dialog with a heading label and the main error text, with the messages of the cause chain
 * shown below a split divider. $$$setupUI$$$ builds the components, and init packs and centers the
 * dialog, then makes it non-modal with dispose on close. setData fills in the texts afterwards.
 * Each cause becomes one entry, wrapped at 100 characters, with the value of a password parameter
 * masked by stars.
 */
package de.zalrono.rm.guibase.dialog;

import de.zalrono.gui.OkDlg;
import de.zalrono.xml.ServerException;

import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.WindowConstants;

/**
 * <h3>ExtendedErrorDlg.java</h3>
 * <p>
 * Dialog to display error messages. Suports detailed view of error message.
 * Implemented as JEditorPane to support master-detail view.
 * </p>
 */
public class ExtendedErrorDlg extends OkDlg {
	private JPanel contentPane;
	private JEditorPane jEPError;
	private JEditorPane jEPDetails;
	
	private JLabel jLErrorOccured;
	private JSplitPane jSPDetailsSplitter;

	private String description;

	public ExtendedErrorDlg(Window parent, String title, String description) {
		super(parent, title, Dialog.ModalityType.APPLICATION_MODAL);
		// The components must exist before init adds contentPane, so the setup runs first.
		$$$setupUI$$$();
		this.description = description;
		init();
	}

	private void init() {
		add2MainPanel(contentPane);
		pack();
		centerDlg();
		// The dialog is constructed application-modal but switched to non-modal here, so showing
		// it does not block the caller.
		setModal(false);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	}

	/**
	 * Sets location of slider showing detail part of dialog.
	 * 
	 * @param proportion
	 *            double value between 0 and 1 representing the position. 0
	 *            describes on top position (only error message will be
	 *            displayed), 1 describes on bottom position (only detailed
	 *            message will be displayed).
	 */
	public void setDetailDividerLocation(double proportion) {
		jSPDetailsSplitter.setDividerLocation(proportion);
	}

	/**
	 * Sets data of error message and details of error message.
	 * 
	 * @param t
	 *            contains error and detail information of throwable.
	 */
	public void setData(Throwable t) {
	
		// t must not be null. The error pane falls back from the localized message to toString
		// and, if that is empty too, to the description.
		jLErrorOccured.setText(description);
		if (t.getLocalizedMessage() != null && t.getLocalizedMessage().length() > 0) {
			jEPError.setText(t.getLocalizedMessage());
		} else if(t.toString().length() > 0) {
			jEPError.setText(t.toString());
		} else {
			jEPError.setText(description);
		}
		
		// Only the causes are listed, not t itself; with no cause, the details pane is hidden and
		// the divider locked.
		if(t.getCause() != null) {
			List<String> detailMessages = new ArrayList<String>();
			getDetails(t.getCause(), detailMessages);

			StringBuffer sb = new StringBuffer();
			sb.append("<html>");
			for (Iterator<String> it = detailMessages.iterator(); it.hasNext();) {
				String detailMessage = it.next();
				sb.append(detailMessage);
				// The separator goes only between entries, so two causes give
				// "<html>a<br>b</html>".
				if(it.hasNext()) {
					sb.append("<br>");
				}
			}
			sb.append("</html>");
			jEPDetails.setText(sb.toString());
		} else {
			jEPDetails.setVisible(false);
			jSPDetailsSplitter.setEnabled(false);
			jSPDetailsSplitter.setOneTouchExpandable(false);
		}			
	}

	/**
	 * Recurses through getCause until it is null, adding one composed message per level, from
	 * outer to inner.
	 */
	private void getDetails(Throwable t, List<String> details){
		details.add(composeErrMsg(t).toString()); 
		
		if(t.getCause() != null){
			getDetails(t.getCause(), details);
		}
	}
	
	public StringBuffer composeErrMsg(Throwable e) 
	{
        // Randbreite des Fenster ~ 100 Zeichen
        final int maxLen = 100;
		
        StringBuffer msg;
        // A ServerException shows only getMessage, falling back to toString when that is null;
        // other throwables always show toString.
        if(e instanceof ServerException)
        {
            String orgininalMsg = e.getMessage();
            if(orgininalMsg == null)
                orgininalMsg = e.toString();
            msg = new StringBuffer(hidePassword(orgininalMsg));
        }
        else
        {
            msg = new StringBuffer(hidePassword(e.toString()));
        }
		//Setze\n an Stellen wo der Text geteilte werden soll
        for(int pos = 0; pos < msg.length();)
        {
        	// Distance from pos to the next newline, or negative when none is left (-1 from
        	// indexOf, minus pos).
        	int newlineIndex = msg.indexOf("\n", pos) - pos;
        	// A newline more than 100 characters ahead means the current line is too long, so a
        	// break is inserted after 100 characters and scanning resumes just past it.
        	if(newlineIndex > maxLen) 
        	{
        		msg.insert(pos + maxLen,'\n');
        		pos += maxLen + 1;
        	} 
        	else if(newlineIndex >= 0) // Wenn eine gültige Zeilentrennung gefunden wurde
        	{
        		// A line of at most 100 characters is kept as is, and scanning jumps past its
        		// newline.
        		pos += newlineIndex + 1;
        	} 
        	else if(msg.length() - pos > maxLen) 
        	{
        		msg.insert(pos + maxLen, 	'\n');
        		pos += maxLen + 1;
        	} 
        	else
        	{
        		pos = msg.length();   
        	}
        }
        return msg;
    }
	
    private String hidePassword(String httpRequest) 
    {
        // Null input yields an empty string.
        if(httpRequest == null) return "";
        int pwi = httpRequest.indexOf("password=");
        if(pwi != -1) 
        {
            // pwi moves to the first character after "password="; the value runs up to the next
            // '&' or to the end.
            pwi += "password".length() + 1;
            String postfix;
            int end = httpRequest.indexOf('&', pwi);
            if(end == -1) 
            {
                end = httpRequest.length() + 1;
                postfix = "";
            } 
            else 
            {
                // postfix keeps the '&' and all later parameters unmasked, so "password=ab&x=1"
                // becomes "password=**&x=1".
                postfix = httpRequest.substring(end);
            }
            char stars[] = new char[end - pwi];
            Arrays.fill(stars, '*');
            return httpRequest.substring(0, pwi) + new String(stars) + postfix;
        } 
        else 
        {
            return httpRequest;
        }
    }

	@Override
	protected void jBClose_actionPerformed() {
		super.jBClose_actionPerformed();
	}

	/**
	 * Method generated by IntelliJ IDEA GUI Designer >>> IMPORTANT!! <<< DO NOT
	 * edit this method OR call it in your code!
	 * 
	 * @noinspection ALL
	 */
	private void $$$setupUI$$$() {
		contentPane = new JPanel();
		contentPane.setLayout(new GridBagLayout());
		jSPDetailsSplitter = new JSplitPane();
		// The one-touch buttons and the divider stay active unless setData finds no cause.
		jSPDetailsSplitter.setOneTouchExpandable(true);
		jSPDetailsSplitter.setOrientation(JSplitPane.VERTICAL_SPLIT);
		GridBagConstraints gbc;
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		// The label sits in row 0 and the splitter in row 1; only the splitter takes extra
		// vertical space.
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(5, 5, 5, 5);
		contentPane.add(jSPDetailsSplitter, gbc);
		final JPanel panel1 = new JPanel();
		panel1.setLayout(new GridBagLayout());
		// In a vertical split, the left component is the top pane (the error message) and the
		// right component the bottom pane (the details).
		jSPDetailsSplitter.setLeftComponent(panel1);
		panel1.setBorder(BorderFactory.createTitledBorder(ResourceBundle.getBundle(
				"de/zalrono/rm/guibase/dialog/Res_ExtendedErrorDlg").getString("error_message")));
		final JScrollPane scrollPane1 = new JScrollPane();
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		panel1.add(scrollPane1, gbc);
		jEPError = new JEditorPane();
		// Both editor panes render HTML, which lets the details separate causes with <br>.
		jEPError.setContentType("text/html");
		jEPError.setEditable(false);
		scrollPane1.setViewportView(jEPError);
		final JPanel panel2 = new JPanel();
		panel2.setLayout(new GridBagLayout());
		jSPDetailsSplitter.setRightComponent(panel2);
		panel2.setBorder(BorderFactory.createTitledBorder(ResourceBundle.getBundle(
				"de/zalrono/rm/guibase/dialog/Res_ExtendedErrorDlg").getString("Details")));
		final JScrollPane scrollPane2 = new JScrollPane();
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		panel2.add(scrollPane2, gbc);
		jEPDetails = new JEditorPane();
		jEPDetails.setContentType("text/html");
		jEPDetails.setEditable(false);
		scrollPane2.setViewportView(jEPDetails);
		jLErrorOccured = new JLabel();
		// The icon is loaded from the classpath root; setData sets the label text later.
		jLErrorOccured.setIcon(new ImageIcon(getClass().getResource("/de/zalrono/rm/guibase/image/Error24.gif")));
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(5, 5, 5, 5);
		contentPane.add(jLErrorOccured, gbc);
	}

	/** @noinspection ALL */
	public JComponent $$$getRootComponent$$$() {
		return contentPane;
	}

}
