/*
 * Holds a data model, renderer and editor for a multi-component table and, when the model is
 * Observable, registers itself as its observer so subclasses receive change notifications through
 * update. cleanUp must be called to undo that registration and drop all three references;
 * afterwards the getters return null.
 */
package de.zalrono.gui.table.multicomp.impl;

import de.zalrono.gui.table.multicomp.IITMultiCompController;
import de.zalrono.gui.table.multicomp.IITMultiCompDataModel;
import de.zalrono.gui.table.multicomp.IITMultiCompRowData;
import de.zalrono.gui.table.multicomp.IITMultiCompTableCellEditor;
import de.zalrono.gui.table.multicomp.IITMultiCompTableCellRenderer;

import java.util.Observable;
import java.util.Observer;

/**
 * Diese Klasse ist der Standard-Controller
 *
 */
public abstract class ITMultiCompControllerImpl<R extends IITMultiCompRowData, C>
    implements IITMultiCompController<R,C>, Observer {

  private IITMultiCompDataModel<R, C> dataModel;
  private IITMultiCompTableCellRenderer<C> renderer;
  private IITMultiCompTableCellEditor editor;


  public ITMultiCompControllerImpl(IITMultiCompDataModel dataModel, IITMultiCompTableCellRenderer renderer, IITMultiCompTableCellEditor editor) {
    this.dataModel= dataModel;
    this.renderer= renderer;
    this.editor= editor;
    // Only Observable models get the registration; other models never notify this controller.
    if (dataModel instanceof Observable) {
      Observable observable= (Observable) dataModel;
      observable.addObserver(this);
    }
  }

  public void cleanUp() {
    // Deregistering must come before nulling dataModel, since the instanceof check needs the
    // reference.
    if (dataModel instanceof Observable) {
      Observable observable= (Observable) dataModel;
      observable.deleteObserver(this);
    }
    dataModel= null;
    renderer= null;
    editor= null;
  }


  public IITMultiCompDataModel<R, C> getDataModel() {
    return dataModel;
  }

  public IITMultiCompTableCellRenderer<C> getRenderer() {
    return renderer;
  }

  public IITMultiCompTableCellEditor getEditor() {
    return editor;
  }
}
