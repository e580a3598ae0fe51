#!/usr/bin/env python3
"""The committed R.java's ids, for scripts/resources.sh.

  r_ids.py stable-ids R.java RES_DIR   prints aapt2's --stable-ids lines for every R.java entry
  r_ids.py check R.java LINKED_R.java  fails when an entry's linked id differs from R.java's
"""
import glob, re, sys

def fields(path):
    out, kind = {}, None
    for line in open(path):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+);', line)
        if m and kind:
            out[(kind, m.group(1))] = int(m.group(2), 0) & 0xffffffff
    return out

mode, r_java, other = sys.argv[1:4]
if mode == 'stable-ids':
    # Style names with dots appear in R.java with '_'.
    styles = {}
    for f in glob.glob(other + '/values*/*.xml'):
        for n in re.findall(r'<style\s+name="([^"]+)"', open(f).read()):
            styles[n.replace('.', '_')] = n
    for (kind, name), value in fields(r_java).items():
        name = styles.get(name, name) if kind == 'style' else name
        print('com.evvirio.hospital:%s/%s = 0x%08x' % (kind, name, value))
else:
    committed, linked = fields(r_java), fields(other)
    bad = ['%s.%s: R.java 0x%08x, linked 0x%08x' % (k[0], k[1], v, linked[k])
           for k, v in committed.items() if k in linked and linked[k] != v]
    if bad:
        sys.exit('R.java does not match the linked resources:\n  ' + '\n  '.join(bad))
