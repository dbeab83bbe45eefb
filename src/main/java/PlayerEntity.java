/**
 * The entity that represents the player
 */
public class PlayerEntity extends Entity {
	/** The game in which the player exists */
	private Game game;

	/**
	 * Create a new entity to represent the player
	 * 
	 * @param g The game in which the player is being created
	 * @param ref The sprite to show for the player
	 * @param newX The initial x location of the player
	 * @param newY The initial y location of the player
	 */
	public PlayerEntity(Game g,String ref,int newX,int newY) {
		super(ref,newX,newY);
		// The game is kept so that zombie contact can be reported back to it.
		game = g;
	}

	/**
	 * Notification that the player has collided with another entity
	 * 
	 * @param other The entity with which the player has collided
	 */
	@Override
	public void collidedWith(Entity other) {
		// a zombie touching the player takes some of its health
		if (other instanceof ZombieEntity) {
			// Any other entity, such as a shot or a tile, leaves the player unaffected.
			game.healthStatus();
		}
	}
}
