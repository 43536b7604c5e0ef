// Replacement, written from the plug-in's calls, for the command library it bundles: routes a command's words to SubCommands.
package fe.feli.halloween.libs.de.iani.cubesideutils.commands;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;

public class CommandRouter implements CommandExecutor, TabCompleter {
    private final Map<List<String>, SubCommand> mappings = new LinkedHashMap<>();

    public CommandRouter(PluginCommand command) {
        command.setExecutor(this);
        command.setTabCompleter(this);
    }

    public void addCommandMapping(SubCommand command, String... path) {
        mappings.put(List.of(path), command);
    }

    /** How many of the first words, up to limit, match the path, ignoring case. */
    private static int matched(List<String> path, String[] args, int limit) {
        int i = 0;
        while (i < path.size() && i < limit && path.get(i).equalsIgnoreCase(args[i])) {
            i++;
        }
        return i;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {
        int depth = 0;
        for (Map.Entry<List<String>, SubCommand> e : mappings.entrySet()) {
            int i = matched(e.getKey(), args, args.length);
            depth = Math.max(depth, i);
            if (i < e.getKey().size()) {
                continue;
            }
            SubCommand sub = e.getValue();
            String path = "/" + alias + " " + String.join(" ", e.getKey());
            if (sub.getRequiredPermission() != null && !sender.hasPermission(sub.getRequiredPermission())) {
                sender.sendMessage("§cYou don't have permission for this command.");
            } else if (sub.requiresPlayer() && !(sender instanceof Player)) {
                sender.sendMessage("§cOnly players can use this command.");
            } else if (!sub.onCommand(sender, command, alias, path, new ArgsParser(args, i))) {
                sender.sendMessage("§cUsage: " + (path + " " + sub.getUsage()).trim());
            }
            return true;
        }
        // The path stops before a command or at an unknown word: list the commands below that point.
        sender.sendMessage("§9Commands:");
        for (Map.Entry<List<String>, SubCommand> e : mappings.entrySet()) {
            if (matched(e.getKey(), args, depth) == depth) {
                sender.sendMessage(("§a/" + alias + " " + String.join(" ", e.getKey()) + " " + e.getValue().getUsage()).trim());
            }
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        int n = args.length - 1;
        Set<String> options = new LinkedHashSet<>();
        for (Map.Entry<List<String>, SubCommand> e : mappings.entrySet()) {
            int i = matched(e.getKey(), args, n);
            if (i == e.getKey().size()) {
                options.addAll(e.getValue().onTabComplete(sender, command, alias, new ArgsParser(args, i)));
            } else if (i == n) {
                options.add(e.getKey().get(n));
            }
        }
        options.removeIf(option -> !option.toLowerCase().startsWith(args[n].toLowerCase()));
        return new ArrayList<>(options);
    }
}
