/*
 * Builds a panel of radio buttons for the image compression type of one NX client session
 * instance, followed by the JPEG quality field. Each button comes from the compression-type
 * parameter, and every non-null one is added both to the panel and to one shared ButtonGroup, so
 * only one can be selected at a time. The PNG button joins the group only when its parameter is
 * available and the caller asks for it. Listeners on the two custom-quality buttons tie the
 * quality field to their selection state.
 */
package de.zalrono.rm.confdlg.panels.sessions.nxclient;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

/**
 * The panel owns its layout: all components are added to this panel through a ParamPanelBuilder
 * inside init.
 */
public class NxClientRadioButtonsPanel extends JPanel {
    
    /**
     * inst selects the session instance whose parameters are looked up, and isPngVisible decides
     * whether the PNG button may be shown.
     */
    public NxClientRadioButtonsPanel(ParameterSet ps, int inst, boolean isPngVisible) {
        init(ps, inst, isPngVisible);
    }
    
        
     private void init(ParameterSet ps, int inst, boolean isPngVisible) {
        ParamGuiComp rbJpegRgb;
        ParamGuiComp rbCustomJpgRgb;
        ParamGuiComp rbJpeg;
        ParamGuiComp rbCustomJpeg;
        ParamGuiComp rbRgb;
        ParamGuiComp rbBitmaps;

        // The compression type and the JPEG quality are looked up through different ParameterSet
        // methods, both for the same instance.
        Parameter paramCompressionType = ps.getParameter("sessions.nxclient%.images.imagecompressiontype", inst);              
        Parameter paramJpegQuality = ps.getInstanceParam("sessions.nxclient%.images.jpegquality", inst);

        // For a string-range parameter, each call asks for the component that selects the item
        // with the given key; a null result makes the matching null checks below leave that button
        // out.
        if (paramCompressionType instanceof StringrangeParameter) {
            StringrangeParameter srparam = (StringrangeParameter)paramCompressionType;
            rbJpegRgb = srparam.getSelItemAsPGC("3");
            rbCustomJpgRgb = srparam.getSelItemAsPGC("4");
            
            rbJpeg = srparam.getSelItemAsPGC("0");
            rbCustomJpeg = srparam.getSelItemAsPGC("1");
            rbRgb = srparam.getSelItemAsPGC("5");
            rbBitmaps = srparam.getSelItemAsPGC("2");

        }
        else {
            // Without a string range, each slot gets its own radio button from the parameter's
            // generic radio-button representation.
            rbJpegRgb = paramCompressionType.getGuiRepresentationRB(null);
            rbCustomJpgRgb = paramCompressionType.getGuiRepresentationRB(null);
            
            rbJpeg = paramCompressionType.getGuiRepresentationRB(null);
            rbCustomJpeg = paramCompressionType.getGuiRepresentationRB(null);
            rbRgb = paramCompressionType.getGuiRepresentationRB(null);
            rbBitmaps = paramCompressionType.getGuiRepresentationRB(null);
        }
        
        // The PNG button is created in either case, but it is added to the panel only under the
        // check further down.
        Parameter paramUsePng = ps.getParameter("sessions.nxclient%.images.usepngcompression", inst);
        ParamGuiComp rbPng;
        if (paramUsePng.isParamAvailable()) {
            rbPng = paramUsePng.getGuiRepresentationRB(null);            
        }
        else {
            rbPng = paramUsePng.getGuiRepresentationRB(null);            
        }
         
        // Components appear in the order of the addComponent calls below, top-aligned.
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT}); 
        
        // One ButtonGroup for all buttons, the PNG one included, makes the choices mutually
        // exclusive.
        ButtonGroup bg = new ButtonGroup();
        if (rbJpegRgb != null) {
            ppb.addComponent(rbJpegRgb);
            bg.add(rbJpegRgb.getInputCompAsTogBut()); 
        }
        if (rbCustomJpgRgb != null) {
            ppb.addComponent(rbCustomJpgRgb);
            bg.add(rbCustomJpgRgb.getInputCompAsTogBut()); 
        }
       
        if (rbJpeg != null) {
            ppb.addComponent(rbJpeg);
            bg.add(rbJpeg.getInputCompAsTogBut()); 
        }
        if (rbCustomJpeg != null) {
            ppb.addComponent(rbCustomJpeg);
            bg.add(rbCustomJpeg.getInputCompAsTogBut()); 
            
        }
        if (rbRgb != null) {
            ppb.addComponent(rbRgb);
            bg.add(rbRgb.getInputCompAsTogBut()); 
        }
        if (rbBitmaps != null) {
            ppb.addComponent(rbBitmaps);
            bg.add(rbBitmaps.getInputCompAsTogBut()); 
        }
       
        // Both conditions must hold: an unavailable parameter or isPngVisible false keeps the PNG
        // button off the panel and out of the group.
        if (paramUsePng.isParamAvailable() && isPngVisible ) {
            ppb.addComponent(rbPng);
            bg.add(rbPng.getInputCompAsTogBut()); 
        }     
       
        
        // The quality field is added after every button, so it sits below them, and the returned
        // labeled component is what the listeners switch.
        LabeledParamGuiComp jpegQualityLPGC =  ppb.addParam(paramJpegQuality);
        
        // The custom JPEG button drives the quality field through a ConfDlgEnableOnSelectIL
        // attached to its toggle button.
        if (rbCustomJpeg != null) {
       new ConfDlgEnableOnSelectIL(true, jpegQualityLPGC).attachToTogBut(rbCustomJpeg.getInputCompAsTogBut());
            }  
    
        // The custom JPEG/RGB button drives the same quality field with its own listener, so
        // either custom choice affects it.
        if (rbCustomJpgRgb != null) {
       new ConfDlgEnableOnSelectIL(true, jpegQualityLPGC).attachToTogBut(rbCustomJpgRgb.getInputCompAsTogBut());
            } 

     }
}
