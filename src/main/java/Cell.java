/**
 * A cell of the grid that the A* search routes zombies through
 */
public class Cell {
	/** The cell's row and column */
	int i, j;
	/** The estimated distance to the goal */
	int heuristicCost = 0;
	/** The cost of reaching this cell */
	int finalCost = 0;
	/** The cell this one was reached from */
	Cell parent;

	/**
	 * Create a new cell
	 * 
	 * @param i The row of the cell
	 * @param j The column of the cell
	 */
	public Cell(int i,int j) {
		// Only the position is set here; both costs start at zero and parent at null.
		this.i = i;
		this.j = j;
	}

	public int getI() {
		return i;
	}

	public int getJ() {
		return j;
	}
}
