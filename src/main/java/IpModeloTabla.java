import javax.swing.table.AbstractTableModel;

// Descripcion: Modelo de la Tabla usado por las pantallas de tablas
//              (ActTab_*, IpActTab) y por IpSelectorDeRegistro.
//
//              Funcionamiento: Trabaja sobre el mismo arreglo "datos" de quien
//              lo llama, sin copiarlo; toda celda se puede editar y cada cambio
//              se avisa a los escuchadores con la celda modificada.
//
class IpModeloTabla extends AbstractTableModel
    {
    private Object[] columnas;
    private Object[][] datos;

    /**
     * Keeps the caller's arrays without copying, so cell edits land in the caller's datos. A
     * replaced array is only seen through a new model.
     */
    public IpModeloTabla(Object[] columnas, Object[][] datos) {
        this.columnas = columnas;
        this.datos    = datos;
    }

    public int getRowCount() {
        return datos.length;
    }

    public int getColumnCount() {
        return columnas.length;
    }

    public String getColumnName(int columna) {
        // Every entry in columnas must be a String, or this cast throws ClassCastException.
        return (String)columnas[columna];
    }

    public Object getValueAt(int renglon, int columna) {
        return datos[renglon][columna];
    }

    public boolean isCellEditable(int renglon, int columna) {
        return true;
    }

    public void setValueAt(Object valor, int renglon, int columna) {
        datos[renglon][columna] = valor;
        fireTableCellUpdated(renglon, columna);
    }
}
