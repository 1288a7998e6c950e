package MyGame.Npc;

/**
 * 我方5号 弓箭手,与9号同一套动作和声音
 */
public class Npc_our5 extends Npc_our9 {
}
