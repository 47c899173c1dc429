package unnamed;

/**
 * A game_details row: a game the school offers, with its team size and type.
 */
public class GameDetailsRecord {
    public String user_id;
    public String school_id;
    public String game_id;
    public String game_name;
    public String persons_allowed;
    public String game_type;
}
