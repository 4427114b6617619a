#!/usr/bin/env python3
"""Authoring helper (the build doesn't run it): run `mvn -o -q clean compile` in the given checkout, add every source file with a
compile error to build/excluded.txt, repeat until the compile set builds. usage: fixpoint.py CHECKOUT [maxrounds]"""
import re, subprocess, sys, os
root = os.path.abspath(sys.argv[1]); rounds = int(sys.argv[2]) if len(sys.argv) > 2 else 40
pat = re.compile(r'^\[ERROR\] (?:e: )?(?:file://)?' + re.escape(root) + r'/(target/src-main/|src/main/java/|target/src-stubs/|stubs/)(\S+?\.(?:kt|java))(?::\[|: \()')
for i in range(rounds):
    r = subprocess.run(['mvn', '-o', '-q', '-B', 'clean', 'compile'], cwd=root, capture_output=True, text=True)
    out = r.stdout + r.stderr
    open('/tmp/fixpoint-%s-%d.log' % (os.path.basename(root), i), 'w').write(out)
    if r.returncode == 0:
        print('round', i, 'OK'); break
    bad = sorted({('stubs/' if 'stubs' in m.group(1) else '') + m.group(2) for l in out.splitlines() for m in [pat.match(l)] if m})
    if not bad:
        print('round', i, 'failed without file errors; see /tmp/fixpoint-<checkout>-<round>.log'); sys.exit(1)
    with open(os.path.join(root, 'build/excluded.txt'), 'a') as f:
        for b in bad: f.write(b + '\n')
    print('round', i, 'excluded', len(bad), flush=True)
