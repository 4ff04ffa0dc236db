import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

// Descripci¢n: El es escuachador al cambio de valores 
//              en la Tabla usado por ipModeloTabla.
//
//              Funcionamiento: Cuando el usuario realiza un cambio en las celdas 
//              de una columna, se avisa con el llamado a este modulo, a travez 
//              del evento que se desencadena con ipModeloTabla.
//              El parametro "e" indica, cual fue la celda involucrada que fue 
//              modificada en la tabla.
//
class IpEscuchadorTabla implements TableModelListener 
    {
    public IpEscuchadorTabla() {
    }
        
    /**
     * Reads the changed cell but keeps nothing, so edits in the table have no further effect here.
     */
    public void tableChanged(TableModelEvent e) 
    {
        int firstRow    = e.getFirstRow();
        int column      = e.getColumn();
        TableModel model= (TableModel)e.getSource();
        // A whole-row or header event names no single cell, so there is nothing to read.
        if(column == TableModelEvent.ALL_COLUMNS)
            return;
        String columnName     = model.getColumnName(column);
        Object data             = model.getValueAt(firstRow, column);

        // Empty cells stop here before getClass is called on them.
        if(data == null)
            return;
        Class columnClass     = data.getClass();
        String c = data.toString();
    }
    
}
