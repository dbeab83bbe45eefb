/**
 * A 64x64 background tile of the map
 */
public class WorldEntity extends Entity {
	/**
	 * Create a new background tile
	 * 
	 * @param g The game in which the tile is being created
	 * @param ref The sprite to show for the tile
	 * @param newX The initial x location of the tile
	 * @param newY The initial y location of the tile
	 */
	public WorldEntity(Game g,String ref,int newX,int newY) {
		// The game is not kept, because a tile only draws, moves with the map and ignores
		// collisions.
		super(ref,newX,newY);
	}

	/**
	 * Notification that the tile has collided with another entity; a tile does nothing
	 * 
	 * @param other The entity with which the tile has collided
	 */
	@Override
	public void collidedWith(Entity other) {
	}
}
